/*
 * Abstract binding for the settings screen that holds thirteen views as public final fields: three
 * theme cards, four lists, a switch, a toolbar and four dividers. It declares no variables or
 * setters, and the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SettingsBinding extends ViewDataBinding {

    public SettingsBinding(Object bindingComponent, View root, MaterialCardView darkThemeCard, MaterialCardView lightThemeCard, MaterialCardView systemThemeCard, RecyclerView aboutList, RecyclerView connectList, RecyclerView generalList, RecyclerView newsList, MaterialSwitch materialYouSwitch, MaterialToolbar toolbar, View divider1, View divider2, View divider3, View divider4) {
        super(bindingComponent, root, 0);
        // The three MaterialCardView parameters share a type, as do the four RecyclerView and the
        // four View ones, so misordered arguments within each group still compile.
        this.darkThemeCard = darkThemeCard;
        this.lightThemeCard = lightThemeCard;
        this.systemThemeCard = systemThemeCard;
        this.aboutList = aboutList;
        this.connectList = connectList;
        this.generalList = generalList;
        this.newsList = newsList;
        // materialYouSwitch is the only MaterialSwitch passed in.
        this.materialYouSwitch = materialYouSwitch;
        this.toolbar = toolbar;
        // divider1 to divider4 are stored as dividerOne to dividerFour.
        this.dividerOne = divider1;
        this.dividerTwo = divider2;
        this.dividerThree = divider3;
        this.dividerFour = divider4;
    }

    public final MaterialCardView darkThemeCard;
    public final MaterialCardView lightThemeCard;
    public final MaterialCardView systemThemeCard;
    public final RecyclerView aboutList;
    public final RecyclerView connectList;
    public final RecyclerView generalList;
    public final RecyclerView newsList;
    public final MaterialSwitch materialYouSwitch;
    public final MaterialToolbar toolbar;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;

}
