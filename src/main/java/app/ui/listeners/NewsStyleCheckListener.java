/*
 * Relays radio-button changes in the news-style dialog back to that dialog. The checked button's
 * id selects setLargeStyle or setSmallStyle. Any other id changes nothing, including -1, which
 * RadioGroup sends when the selection is cleared.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.ellevo.urdu.R;
import com.ellevo.urdu.ui.dialogs.settings.DialogNewsStyle;

import kotlin.jvm.internal.Intrinsics;

public final class NewsStyleCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final DialogNewsStyle dialog;

    public NewsStyleCheckListener(DialogNewsStyle dialogNewsStyle) {
        this.dialog = dialogNewsStyle;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        DialogNewsStyle dialogNewsStyle = this.dialog;
        // Throws if the listener was built with a null dialog, before any branch runs.
        Intrinsics.checkNotNullParameter(dialogNewsStyle, "this$0");
        switch (checkedId) {
            case R.id.rb_large_Dialog_News_Style:
                dialogNewsStyle.setLargeStyle();
                return;
            case R.id.rb_small_Dialog_News_Style:
                dialogNewsStyle.setSmallStyle();
                return;
            default:
                return;
        }
    }
}
