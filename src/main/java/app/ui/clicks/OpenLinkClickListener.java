/*
 * Handles two actions on the WordPress detail sheet. Code 0 passes the sheet's news item to the
 * listener's share callback. Every other code opens the post's permalink in an external viewer, or
 * shows a link-not-found toast when there is no permalink. The sheet is held directly with its
 * concrete type, so no cast is needed.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellevo.urdu.helper.AppLogger;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;

import listeners.WordpressItemListener;
import util.ToastHelper;

public final class OpenLinkClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Source of the news item, listener and context for both actions.
     */
    public final BottomSheetWordpressDetail bottomSheet;

    public OpenLinkClickListener(BottomSheetWordpressDetail bottomSheetWordpressDetail, int action) {
        this.action = action;
        this.bottomSheet = bottomSheetWordpressDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The sheet's listener shares the post.
                WordpressItemListener listener = this.bottomSheet.getItemListener();
                // With no listener set, the share click does nothing.
                if (listener != null) {
                    listener.onShareItem(this.bottomSheet.getNewsItem());
                }
                break;
            default:
                BottomSheetWordpressDetail bottomSheetWordpressDetail = this.bottomSheet;
                // newsItem is read without a null check, so the sheet must hold an item before a
                // non-zero action is clicked.
                WPItem wPItem = bottomSheetWordpressDetail.newsItem;
                String my_permalink = wPItem.getMy_permalink();
                String url;
                if (my_permalink != null) {
                    url = my_permalink;
                    // The sheet is dismissed before the link is opened, and only when a permalink exists.
                    bottomSheetWordpressDetail.dismiss();
                    Context context = bottomSheetWordpressDetail.getContext();
                    if (context != null) {
                        // Launch failures are logged and recorded under openBrowser and are not
                        // shown to the user; the toast below is reserved for a missing permalink.
                        try {
                            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        } catch (Exception e) {
                            AppLogger.logError(context, "openBrowser", "Context", String.valueOf(e.getMessage()));
                            AppLogger.recordException("openBrowser", e);
                        }
                    }
                } else {
                    url = null;
                }
                // No permalink: tell the user the link is missing
                if (url == null) {
                    // The toast also needs a context; without one, the click ends silently.
                    Context toastContext = bottomSheetWordpressDetail.getContext();
                    if (toastContext != null) {
                        ToastHelper.showToast(toastContext, R.string.link_not_found);
                        break;
                    }
                }
                break;
        }
    }
}
