package app.ui.clicks;

import android.view.View;

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;

import listeners.WordpressItemListener;

/**
 * Routes a click on the WordPress detail sheet by action code. Code 0 runs m0 alone, and any other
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
                this.bottomSheet.m0();
                break;
            default:
                BottomSheetWordpressDetail bottomSheetWordpressDetail = this.bottomSheet;
                // n0 runs first, and it runs whether or not a listener is set.
                bottomSheetWordpressDetail.n0(false, false, true);
                WordpressItemListener wordpressItemListener = bottomSheetWordpressDetail.reactionRepository;
                if (wordpressItemListener != null) {
                    WPItem wPItem = bottomSheetWordpressDetail.newsItem;
                    wordpressItemListener.onDetailClick(wPItem);
                }
                break;
        }
    }
}
