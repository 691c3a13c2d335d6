/*
 * Abstract data-binding base for a refreshable list screen, holding the no-internet sheet binding,
 * a progress bar, the RecyclerView and its SwipeRefreshLayout as final fields set once by the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class NewsListBindingBase extends ViewDataBinding {

    @NonNull
    public final ButtonsProgressBaseBinding noInternetSheet;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public NewsListBindingBase(@Nullable Object bindingComponent, @NonNull View view, @Nullable ButtonsProgressBaseBinding noInternetSheet, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView) {
        // The 1 passed to ViewDataBinding is the number of local observable fields this binding
        // tracks.
        super(bindingComponent, view, 1);
        this.noInternetSheet = noInternetSheet;
        this.progressBar= progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout= refreshView;
    }
}
