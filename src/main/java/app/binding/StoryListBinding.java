/*
 * Abstract binding for the story list screen, holding its toolbar, list, progress bar, empty-state
 * text and the binding of an included no-internet layout.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class StoryListBinding extends ViewDataBinding {

    public final ButtonsProgressBaseBinding noInternetInclude;
    public final MaterialTextView emptyText;
    public final ProgressBar progress;
    public final RecyclerView list;
    public final MaterialToolbar toolbar;
    public StoryListBinding(Object bindingComponent, View viewRoot, ButtonsProgressBaseBinding noInternetInclude, MaterialTextView emptyText, ProgressBar progress, RecyclerView list, MaterialToolbar toolbar) {
        // The 1 given to super reserves one observed local field slot. The included layout is
        // exposed through its own binding type rather than as a plain view.
        super(bindingComponent, viewRoot, 1);
        this.noInternetInclude = noInternetInclude;
        this.emptyText = emptyText;
        this.progress = progress;
        this.list = list;
        this.toolbar = toolbar;
    }
}
