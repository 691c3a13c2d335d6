/*
 * Hands any download the web view starts to another app instead of fetching it: the address is
 * wrapped in a view intent and launched from the fragment. Only the url is used; the user agent,
 * content disposition, MIME type and length are ignored.
 */
package app.webview.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import androidx.fragment.app.Fragment;

import com.ellevo.urdu.helper.AppLogger;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewDownloadListener implements DownloadListener {

    public final FragmentWebView fragment;

    public WebViewDownloadListener(FragmentWebView fragmentWebView) {
        this.fragment = fragmentWebView;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        FragmentWebView.Companion companion = FragmentWebView.Companion;
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intent intent = new Intent("android.intent.action.VIEW");
        // Uri.parse keeps the address as given, so the receiving app gets exactly the link the
        // page asked to download.
        Uri dataUri = Uri.parse(url);
        intent.setData(dataUri);
        // No app may handle the address's scheme; the download is then dropped and logged.
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.recordException("onDownloadStart", e);
        }
    }
}
