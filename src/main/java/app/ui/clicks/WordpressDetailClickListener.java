package app.ui.clicks;

import android.view.View;

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;

import listeners.WordpressItemListener;

/**
 * Routes a click on the WordPress detail sheet by action code. Code 0 only dismisses the sheet, and any other
 * value takes the detail path.
 */
public final class WordpressDetailClickListener implements View.OnClickListener {

    public final int action;
    public final BottomSheetWordpressDetail bottomSheet;

    public WordpressDetailClickListener(BottomSheetWordpressDetail bottomSheetWordpressDetail, int action) {
        this.action = action;
        this.bottomSheet = bottomSheetWordpressDetail;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.bottomSheet.dismiss();
                break;
            default:
                BottomSheetWordpressDetail bottomSheetWordpressDetail = this.bottomSheet;
                // dismissNow runs first, and it runs whether or not a listener is set.
                bottomSheetWordpressDetail.dismissNow();
                WordpressItemListener wordpressItemListener = bottomSheetWordpressDetail.itemListener;
                if (wordpressItemListener != null) {
                    WPItem wPItem = bottomSheetWordpressDetail.newsItem;
                    wordpressItemListener.onItemClick(wPItem);
                }
                break;
        }
    }
}
