/*
 * Serves a FragmentWebView's swipe-to-refresh gesture and its toolbar menu. onRefresh shows the
 * progress bar and the bottom sheet view, then reloads the current page. onMenuItemClick opens a
 * detail bottom sheet for the fragment's item when the more entry is tapped. Both read the
 * fragment's binding or fields at call time, so they depend on the fragment's current state.
 */
package app.webview.listeners;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;
import com.ellevo.urdu.ui.fragments.base.BaseFragmentUltimate;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;
import com.ellevo.urdu.ui.fragments.home.webview.WebViewItemActions;

import app.binding.WebViewBindingBase;
import util.ToastHelper;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewToolbarListener implements SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {

    public final FragmentWebView fragment;

    public WebViewToolbarListener(FragmentWebView fragmentWebView) {
        this.fragment = fragmentWebView;
    }

    @Override
    public final void onRefresh() {
        FragmentWebView.Companion companion = FragmentWebView.Companion;
        BaseFragmentUltimate fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ViewDataBinding dataBinding = fragment.getBinding();
        // Each getBinding() result is checked separately, and a null binding throws
        // NullPointerException before any view changes.
        Intrinsics.checkNotNull(dataBinding);
        ((WebViewBindingBase) dataBinding).progressBar.setVisibility(View.VISIBLE);
        ViewDataBinding dataBinding2 = fragment.getBinding();
        Intrinsics.checkNotNull(dataBinding2);
        WebViewBindingBase bindingBase = (WebViewBindingBase) dataBinding2;
        bindingBase.bottomSheet.getRoot().setVisibility(View.VISIBLE);
        ViewDataBinding dataBinding3 = fragment.getBinding();
        Intrinsics.checkNotNull(dataBinding3);
        WebViewBindingBase webViewBindingBase = (WebViewBindingBase) dataBinding3;
        webViewBindingBase.webView.reload();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Context context;
        Unit unit;
        FragmentWebView.Companion companion = FragmentWebView.Companion;
        FragmentWebView fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (menuItem.getItemId() != R.id.menu_item_more) {
            // Every other menu entry is still reported as handled, so it is not passed on.
            return true;
        }
        // This reads the fragment's wpItem field, not the navigation arguments that the save and
        // share clicks use.
        WPItem wPItem = fragment.wpItem;
        if (wPItem != null) {
            BottomSheetWordpressDetail detail = BottomSheetWordpressDetail.Companion.newInstance(wPItem);
            WebViewItemActions wvActions = new WebViewItemActions(fragment);
            // WebViewItemActions receives this same fragment, so choices made in the sheet act on
            // this screen.
            detail.setItemListener(wvActions);
            // The sheet is added to the child fragment manager under the tag "bottom_sheet", which
            // ties its lifetime to this fragment.
            detail.show(fragment.getChildFragmentManager(), "bottom_sheet");
            // Unit records that the sheet was shown; the check below uses it to decide whether the
            // toast is needed.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit means there was no item. In that case a toast is shown, but only if getContext() is
        // non-null.
        if (unit == null && (context = fragment.getContext())!= null) {
            ToastHelper.showToast(context, R.string.something_went_wrong_try_again_later);
        }
        return true;
    }
}
