/*
 * One reusable click listener that closes whichever dialog reports the click, ignoring which
 * button it was.
 */
package dialogs;

import android.content.DialogInterface;

/**
 * The positive button of an information dialog: it only closes the dialog.
 */
public final class PositiveButtonListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
