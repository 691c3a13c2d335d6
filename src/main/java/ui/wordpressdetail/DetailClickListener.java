/*
 * Click handler for the detail fragment whose action is chosen by the mode given at construction.
 * Mode 0 calls FragmentExtensions.popFrom with the fragmentWordpressDetail destination id. Any
 * other mode builds a bottom sheet from the item in the fragment's nav arguments, attaches the
 * item actions to it, and shows it.
 */
package ui.wordpressdetail;

import android.view.View;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.WordpressDetailItemActions;

import kotlin.jvm.internal.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    public final FragmentWordpressDetail fragment;
public final int mode;

    public DetailClickListener(FragmentWordpressDetail fragmentWordpressDetail, int code) {
        mode = code;
        fragment = fragmentWordpressDetail;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0, not just 1, takes the bottom sheet path.
        switch (mode) {
            case 0 -> {
                FragmentWordpressDetail detailFragment = fragment;
                // The fragment is null-checked here at click time rather than in the constructor,
                // so a null fragment fails only when clicked.
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                FragmentExtensions.popFrom(detailFragment, R.id.fragmentWordpressDetail);
            }
            default -> {
                FragmentWordpressDetail detailFragment = fragment;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");

                BottomSheetWordpressDetail.Companion companion = BottomSheetWordpressDetail.Companion;
                // The item is read from the nav arguments on each click, not cached in this
                // listener.
                WPItem wpItem = detailFragment.getNavArgs().wpItem;
                companion.getClass();
                BottomSheetWordpressDetail bottomSheet = BottomSheetWordpressDetail.Companion.newInstance(wpItem);

                // Set before show() is called, so the sheet already holds its actions when shown.
                bottomSheet.itemListener = new WordpressDetailItemActions(detailFragment);
                // Shown through the fragment's child fragment manager under the tag "bottom_sheet".
                bottomSheet.show(detailFragment.getChildFragmentManager(), "bottom_sheet");
            }
        }
    }
}
