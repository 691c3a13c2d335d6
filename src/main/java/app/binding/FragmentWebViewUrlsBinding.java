/*
 * Keeps the web view URL screen's toolbar, progress indicator and WebView as final fields, which
 * the generated subclass fills once. With no variables, it tracks zero observed fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds the toolbar, progress indicator and WebView of the web view URLs layout; it binds no variables.
 */
public abstract class FragmentWebViewUrlsBinding extends ViewDataBinding {

    public final LinearProgressIndicator lpiProgress;
    public final MaterialToolbar toolbarWebViewUrls;
    public final WebView webViewWebViewUrls;

    /**
     * The parameter order (progress, toolbar, WebView) must match the casts FragmentWebViewUrlsBindingImpl passes
     * from slots 2, 1 and 3.
     */
    public FragmentWebViewUrlsBinding(Object bindingComponent, View root, LinearProgressIndicator lpiProgress, MaterialToolbar toolbarWebViewUrls, WebView webViewWebViewUrls) {
        super(bindingComponent, root, 0);
        this.lpiProgress = lpiProgress;
        this.toolbarWebViewUrls = toolbarWebViewUrls;
        this.webViewWebViewUrls = webViewWebViewUrls;
    }
}
