/*
 * Routes a click to one of two actions on a FragmentWebView, chosen by the action number fixed at
 * construction: 0 opens the system settings screen, and any other number shares the item taken
 * from the fragment's navigation arguments.
 */
package app.webview.listeners;

import android.content.Intent;
import android.view.View;

import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewSettingsClickListener implements View.OnClickListener {

    public final int action;
    public final FragmentWebView fragment;

    public WebViewSettingsClickListener(FragmentWebView fragmentWebView, int action) {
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
                // The settings intent is started only when getContext() is non-null. Otherwise the click
                // does nothing.
                if (fragment.getContext() != null) {
                    // This generic settings action opens the main system settings screen rather
                    // than any specific page.
                    fragment.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;

            default:
                FragmentWebView.Companion companion2 = FragmentWebView.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The shared item is null when the navigation arguments carry none.
                fragment.shareItem(fragment.getNavArgs().wpItem);
                return;
        }
    }
}
