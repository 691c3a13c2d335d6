/*
 * Abstract base for the topic news screen binding: it stores a reference to each of twelve parts
 * of the layout (toolbar, topic chips and their scroller, edit image, refresh container, list,
 * shimmer frames, empty text, update button and the included no-internet sheet) and declares no
 * variables or setters. The concrete subclass finds these parts with mapBindings and passes them
 * to the constructor, and the final fields never change after that.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class WordpressFragmentBinding extends ViewDataBinding {
    public final ChipGroup chipGroupTopics;
    public final ConstraintLayout rootLayout;
    public final ExtendedFloatingActionButton fabUpdate;
    public final HorizontalScrollView horizontalTopicsScroll;
    public final ImageFilterView imageFilterEdit;
    /**
     * Unlike the other fields this is a nested binding, not a view; the subclass registers it as a
     * contained binding and forwards invalidation and execution to it.
     */
    public final ButtonsProgressBaseBinding includedNoInternet;
    public final MaterialTextView emptyText;
    public final RecyclerView newsRecyclerView;
    /**
     * These are the frames that host the included shimmer layouts; the shimmer bindings themselves
     * are kept only by the subclass.
     */
    public final ShimmerFrameLayout shimmerLarge;
    public final ShimmerFrameLayout shimmerSmall;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialToolbar toolbar;

    public WordpressFragmentBinding(Object bindingComponent, View root, ChipGroup chipGroupTopics,
         ConstraintLayout rootLayout,
         ExtendedFloatingActionButton fabUpdate,
         HorizontalScrollView horizontalTopicsScroll,
         ImageFilterView imageFilterEdit,
         ButtonsProgressBaseBinding includedNoInternet,
         MaterialTextView emptyText,
         RecyclerView newsRecyclerView,
         ShimmerFrameLayout shimmerLarge,
         ShimmerFrameLayout shimmerSmall,
         SwipeRefreshLayout swipeRefresh,
         MaterialToolbar toolbar) {
        // The 1 is the number of observable fields the superclass sets up trackers for.
        super(bindingComponent, root, 1);
        this.chipGroupTopics = chipGroupTopics;
        this.rootLayout = rootLayout;
        this.fabUpdate = fabUpdate;
        this.horizontalTopicsScroll = horizontalTopicsScroll;
        this.imageFilterEdit = imageFilterEdit;
        this.includedNoInternet = includedNoInternet;
        this.emptyText = emptyText;
        this.newsRecyclerView = newsRecyclerView;
        this.shimmerLarge = shimmerLarge;
        this.shimmerSmall = shimmerSmall;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
    }
}
