/*
 * Lets the back key step back through the web view's history before leaving the screen. onKey
 * reads the fragment's binding and consumes the key only when the web view has an earlier page to
 * return to.
 */
package app.webview.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.ellevo.urdu.ui.fragments.base.BaseFragmentUltimate;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;

import app.binding.WebViewBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewKeyListener implements View.OnKeyListener {

    public final FragmentWebView webViewFragment;

    public WebViewKeyListener(FragmentWebView fragmentWebView) {
        this.webViewFragment = fragmentWebView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        FragmentWebView.Companion companion = FragmentWebView.Companion;
        BaseFragmentUltimate fragment = this.webViewFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the key's press goes back; its release would take a second step.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            ViewDataBinding dataBinding = fragment.getBinding();
            // The binding must still exist when a key arrives; if it is null, checkNotNull throws
            // a NullPointerException.
            Intrinsics.checkNotNull(dataBinding);
            WebView webView = ((WebViewBindingBase) dataBinding).webView;
            if (webView.canGoBack()) {
                webView.goBack();
                // Returning true consumes the key; the false below passes it on, so the usual back
                // handling runs once no history is left.
                return true;
            }
        }
        return false;
    }
}
