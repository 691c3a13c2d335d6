/*
 * Routes a click to one of two actions on a FragmentWebView, chosen by the action number fixed at
 * construction: 0 reloads the page through loadWebView(true), and any other number saves the item
 * taken from the fragment's navigation arguments.
 */
package app.webview.listeners;

import android.view.View;

import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewActionClickListener implements View.OnClickListener {

    public final int action;
    public final FragmentWebView fragment;

    public WebViewActionClickListener(FragmentWebView fragmentWebView, int action) {
        this.action = action;
        this.fragment = fragmentWebView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FragmentWebView fragment = this.fragment;
        switch (action) {
            case 0:
                FragmentWebView.Companion companion = FragmentWebView.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.loadWebView(true);
                return;

            default:
                FragmentWebView.Companion companion1 = FragmentWebView.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The item comes from getNavArgs(), so it is null when the screen was opened
                // without one.
                fragment.saveItem(fragment.getNavArgs().wpItem);
                return;
        }
    }
}
