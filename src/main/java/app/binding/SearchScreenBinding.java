/*
 * Abstract binding for the search screen. It keeps ten views plus the included no-internet sheet's
 * binding as public final fields, and declares no variables or setters.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SearchScreenBinding extends ViewDataBinding {

    public SearchScreenBinding(Object bindingComponent, View root, ConstraintLayout clRecent, View divider, ImageFilterView ivBack, ButtonsProgressBaseBinding sNoInternetBottomSheet, MaterialButton mbClear, MaterialTextView mtvNoDataFound, ProgressBar progressBar, RecyclerView rv_List, RecyclerView rvNews, SearchView search, SwipeRefreshLayout srl) {
        // The 1 is ViewDataBinding's local field count, one more than the other bindings in this
        // package pass.
        super(bindingComponent, root, 1);
        this.recentLayout = clRecent;
        this.divider = divider;
        this.backButton = ivBack;
        // noInternetLayout holds the included sheet's binding, not a View.
        this.noInternetLayout = sNoInternetBottomSheet;
        this.clearButton = mbClear;
        this.noDataText = mtvNoDataFound;
        this.loadingProgress = progressBar;
        // rv_List is stored as recentList and rvNews as newsList, and the fields below are
        // declared in the opposite order. Both parameters are RecyclerViews, so swapping them at a
        // call site still compiles.
        this.recentList = rv_List;
        this.newsList = rvNews;
        this.searchView = search;
        this.refreshLayout = srl;
    }

    public final ConstraintLayout recentLayout;
    public final View divider;
    public final ImageFilterView backButton;
    public final ButtonsProgressBaseBinding noInternetLayout;
    public final MaterialButton clearButton;
    public final MaterialTextView noDataText;
    public final ProgressBar loadingProgress;
    public final RecyclerView newsList;
    public final RecyclerView recentList;
    public final SearchView searchView;
    public final SwipeRefreshLayout refreshLayout;

}
