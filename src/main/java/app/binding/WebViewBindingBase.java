/*
 * Abstract data-binding base for a web page screen. It keeps the app bar and toolbar, the WebView
 * with a SwipeRefreshLayout and a linear progress indicator, a bottom bar of image action icons,
 * an ad FrameLayout, the related button and an optional bottom sheet binding. The constructor only
 * copies each argument into a final field; subclasses supply the views.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class WebViewBindingBase extends ViewDataBinding {
    /**
     * Every field is final, so a view cannot be swapped after construction; a different layout
     * needs a new binding.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final ImageFilterView dislikeIcon;
    @NonNull
    public final ImageFilterView saveIcon;
    @NonNull
    public final ImageFilterView ifvFontIncrement;
    @NonNull
    public final ImageFilterView ifvFontDecrement;
    @NonNull
    public final ImageFilterView likeIcon;
    @NonNull
    public final ImageFilterView ifvShare;
    /**
     * The only nullable field: the sheet may be absent, so callers must check bottomSheet for null
     * before using it.
     */
    @Nullable
    public final ButtonsProgressBaseBinding bottomSheet;
    @NonNull
    public final MaterialButton relatedButton;
    @NonNull
    public final LinearProgressIndicator progressBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final WebView webView;

    public WebViewBindingBase(@Nullable Object bindingComponent, @NonNull View root, @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clBottom, @NonNull View divider2, @NonNull FrameLayout flAdContainer, @NonNull ImageFilterView dislikeIcon, @NonNull ImageFilterView saveIcon, @NonNull ImageFilterView ifvFontDecrement, @NonNull ImageFilterView ifvFontIncrement, @NonNull ImageFilterView likeIcon, @NonNull ImageFilterView ifvShare, @Nullable ButtonsProgressBaseBinding bsRootLayoutSheet, @NonNull MaterialButton mbRelatedButton, @NonNull LinearProgressIndicator progressBar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
        // The third argument tells ViewDataBinding to track one local observable field.
        super(bindingComponent, root, 1);
        this.appBarLayout = appBar;
        // Fields are filled by argument position, not by parameter name. For example, clBottom
        // becomes bottomBar.
        this.bottomBar = clBottom;
        this.divider = divider2;
        this.adContainer = flAdContainer;
        // The five icon arguments after flAdContainer land in dislikeIcon, saveIcon,
        // ifvFontDecrement, ifvFontIncrement and likeIcon, in that order.
        this.dislikeIcon = dislikeIcon;
        this.saveIcon = saveIcon;
        // Assigned by name, so declaring ifvFontIncrement before ifvFontDecrement among the fields
        // does not change which view each one receives.
        this.ifvFontIncrement = ifvFontIncrement;
        this.ifvFontDecrement = ifvFontDecrement;
        this.likeIcon = likeIcon;
        this.ifvShare = ifvShare;
        // Stored as given, possibly null; no fallback binding is created.
        this.bottomSheet = bsRootLayoutSheet;
        this.relatedButton = mbRelatedButton;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
