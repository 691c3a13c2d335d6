/*
 * Builds the web view URL screen's binding. The static table assigns the toolbar, progress
 * indicator and WebView to slots 1 to 3, mapBindings fills a four-slot array from the inflated
 * root, and the private constructor hands the slots to the base class. invalidateAll marks a pass
 * as due and requestRebind schedules it; executeBindings clears the mark.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ellevo.urdu.R;

/**
 * Binds no variables; the dirty flags only track the initial pass.
 */
public final class FragmentWebViewUrlsBindingImpl extends FragmentWebViewUrlsBinding  {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as all ones, so the binding reads as pending; the constructor's invalidateAll narrows
     * it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        // Ids fill slots 1..3 and the root takes slot 0, hence 4 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_webView_Urls, 1);
        sViewsWithIds.put(R.id.lpi_progress_WebView_Urls, 2);
        sViewsWithIds.put(R.id.webView_WebView_Urls, 3);
    }

    public FragmentWebViewUrlsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Example: the WebView's id maps to 3, so mapBindings stores it at index 3, which the
        // private constructor casts to WebView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentWebViewUrlsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 1, 3 to match the progress, toolbar, WebView parameter order of
        // the base constructor.
        super(bindingComponent, root, 
            ((LinearProgressIndicator) bindings[2])
            , ((MaterialToolbar) bindings[1])
            , ((WebView) bindings[3])
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it here, so several invalidations before the next
        // frame collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so a pending check sees a complete
        // value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as handled while storing nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
