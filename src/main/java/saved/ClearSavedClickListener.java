/*
 * Dialog button listener that dismisses the dialog and then asks the fragment's room view model to
 * delete every saved item. Which button was pressed is ignored.
 */
package saved;

import android.content.DialogInterface;

import com.ellevo.urdu.ui.fragments.home.saved.FragmentSaved;

public final class ClearSavedClickListener implements DialogInterface.OnClickListener {
    public final FragmentSaved fragment;

    public ClearSavedClickListener(FragmentSaved fragmentSaved) {
        this.fragment = fragmentSaved;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FragmentSaved fragmentSaved = this.fragment;
        // The dialog is dismissed before the delete request is made.
        dialogInterface.dismiss();
        fragmentSaved.getDiComponent().getRoomViewModel().deleteAllSaved();
    }
}
