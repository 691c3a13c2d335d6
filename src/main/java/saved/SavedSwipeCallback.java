/*
 * Lets the user delete a saved item by swiping its row left or right. onSwiped reads the swiped
 * row's adapter position. If that position is inside the fragment's current list, it deletes that
 * entry through the room view model. It then shows a short snackbar anchored on the binding's
 * snackBarView, and does so whether or not a row was deleted. Dragging is turned off in the
 * constructor, and onMove refuses any move.
 */
package saved;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ellevo.urdu.R;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.roomDatabase.viewmodel.RoomViewModel;
import com.ellevo.urdu.ui.fragments.home.saved.FragmentSaved;

import app.binding.ToolbarRecyclerBaseBinding;

import java.util.List;

public final class SavedSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final FragmentSaved fragment;

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        FragmentSaved fragmentSaved = this.fragment;
        List<SavedTable> currentList = fragmentSaved.getAdapterLazy().getCurrentList();
        // NO_POSITION (-1) means the holder is no longer bound. The size check covers a list that
        // shrank before the swipe was handled.
        if (position != RecyclerView.NO_POSITION && position < currentList.size()) {
            RoomViewModel roomViewModel = fragmentSaved.getDiComponent().getRoomViewModel();
            roomViewModel.deleteSaved(fragmentSaved.getAdapterLazy().getCurrentList().get(position));
        }
        ViewDataBinding binding = fragmentSaved.getBinding();
        // The fragment's binding must be a ToolbarRecyclerBaseBinding, otherwise this cast throws.
        View snackBarView = ((ToolbarRecyclerBaseBinding) binding).snackBarView;
        String message = snackBarView.getResources().getString(R.string.deleted_successfully);
        Snackbar snackbar = Snackbar.make(snackBarView, message, Snackbar.LENGTH_SHORT);
        snackbar.setAnchorView(snackBarView);
        snackbar.show();
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // items are only swiped, never dragged
        return false;
    }

    public SavedSwipeCallback(FragmentSaved fragmentSaved) {
        // A drag mask of 0 disables dragging, and the swipe mask allows both horizontal
        // directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.fragment = fragmentSaved;
    }
}
