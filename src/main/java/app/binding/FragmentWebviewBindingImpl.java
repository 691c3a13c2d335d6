/*
 * Builds the web view screen's binding, which also owns an included no-internet bottom sheet
 * binding. The static tables give mapBindings a 17-slot layout: the root at 0, the included sheet
 * at 1 and fifteen ids at 2 to 16. The private constructor passes these slots to
 * WebViewBindingBase, adopts the sheet as a contained binding and tags the root. Invalidation,
 * pending checks and binding passes all reach down to the sheet, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ellevo.urdu.R;

public final class FragmentWebviewBindingImpl extends WebViewBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits set until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // The root (slot 0) includes bottom_sheet_no_internet at slot 1. The ids below fill slots
        // 2 to 16, making 17 in total.
        String[] layouts = new String[]{"bottom_sheet_no_internet"};
        // IncludedLayouts is sized 17 to match the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // For the view at slot 0, the include named bottom_sheet_no_internet goes to slot 1 and is
        // inflated from that layout. Slot 1 therefore holds a binding object, not a View, which is
        // why the constructor casts it to ButtonsProgressBaseBinding.
        includedLayouts.setIncludes(0, layouts, new int[]{1}, new int[]{R.layout.bottom_sheet_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout_WebView, 2);
        sViewsWithIds.put(R.id.toolbar_Webview, 3);
        sViewsWithIds.put(R.id.progressBar_WebView, 4);
        sViewsWithIds.put(R.id.srl_refresh_Webview, 5);
        sViewsWithIds.put(R.id.webView_WebView, 6);
        sViewsWithIds.put(R.id.fl_ad_container_Webview, 7);
        sViewsWithIds.put(R.id.divider_2_Webview, 8);
        sViewsWithIds.put(R.id.cl_bottom_Webview, 9);
        sViewsWithIds.put(R.id.mb_related_button_Webview, 10);
        sViewsWithIds.put(R.id.ifv_like_WebView, 11);
        sViewsWithIds.put(R.id.ifv_dislike_WebView, 12);
        sViewsWithIds.put(R.id.ifv_font_increment_WebView, 13);
        sViewsWithIds.put(R.id.ifv_font_decrement_WebView, 14);
        sViewsWithIds.put(R.id.ifv_fav_WebView, 15);
        sViewsWithIds.put(R.id.ifv_share_WebView, 16);
    }

    public FragmentWebviewBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: webView_WebView maps to 6, so mapBindings leaves the WebView at index 6, which
        // the private constructor casts to WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }

    private FragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow WebViewBindingBase's parameter order, so each slot must sit at the
        // matching parameter position.
        super(bindingComponent, root, (AppBarLayout) bindings[2], (ConstraintLayout) bindings[9], (View) bindings[8], (FrameLayout) bindings[7], (ImageFilterView) bindings[12], (ImageFilterView) bindings[15], (ImageFilterView) bindings[14], (ImageFilterView) bindings[13], (ImageFilterView) bindings[11], (ImageFilterView) bindings[16], (ButtonsProgressBaseBinding) bindings[1], (MaterialButton) bindings[10], (LinearProgressIndicator) bindings[4], (SwipeRefreshLayout) bindings[5], (MaterialToolbar) bindings[3], (WebView) bindings[6]);

        // The included sheet may be absent. When present, it is made a contained binding of this
        // one.
        if (this.bottomSheet != null) {
            // As a contained binding, the sheet forwards its rebind requests to this binding, so
            // both are handled in this binding's pass.
            setContainedBinding(this.bottomSheet);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root, so DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view of this layout is bound directly. After the reset, only the included sheet
            // is called.
            this.mDirtyFlags = 0L;
        }
        // Runs the sheet's pending pass after this binding's flags are cleared, outside the lock.
        executeBindingsOn(bottomSheet);
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock first; the sheet is asked only when
        // they are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included sheet also counts as pending for this binding.
        if (bottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is this binding's full-rebind bit. The included sheet is invalidated too, so both
            // rebind together.
            this.mDirtyFlags = 2L;
        }
        // Invalidating the sheet before requesting a rebind means the single scheduled pass finds
        // both bindings dirty.
        bottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as handled without storing anything, since no variables are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
