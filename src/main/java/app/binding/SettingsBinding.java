package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * The layout binds no variables, so there are no setters, only views.
     */
    public SettingsBinding(Object bindingComponent, View root, MaterialCardView sectionOne, MaterialCardView sectionTwo, MaterialCardView sectionThree, RecyclerView listTop, RecyclerView listMiddle, RecyclerView listBottom, RecyclerView listExtra, MaterialSwitch notificationSwitch, MaterialToolbar toolbar, View divider1, View divider2, View divider3, View divider4) {
        super(bindingComponent, root, 0);
        // Four RecyclerViews, three cards and four dividers share types within each group, so
        // argument order is the only thing tying each field to its view.
        this.cardSection1 = sectionOne;
        this.cardSection2 = sectionTwo;
        this.cardSection3 = sectionThree;
        this.listTop = listTop;
        this.listMiddle = listMiddle;
        this.listBottom = listBottom;
        this.listExtra = listExtra;
        // notificationSwitch is the only MaterialSwitch passed in.
        this.notificationSwitch = notificationSwitch;
        this.toolbar = toolbar;
        this.dividerOne = divider1;
        this.dividerTwo = divider2;
        this.dividerThree = divider3;
        this.dividerFour = divider4;
    }

    public final MaterialCardView cardSection1;
    public final MaterialCardView cardSection2;
    public final MaterialCardView cardSection3;
    public final RecyclerView listTop;
    public final RecyclerView listMiddle;
    public final RecyclerView listBottom;
    public final RecyclerView listExtra;
    public final MaterialSwitch notificationSwitch;
    public final MaterialToolbar toolbar;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;

}
