package saved;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.ellevo.urdu.R;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.roomDatabase.viewmodel.RoomViewModel;
import com.ellevo.urdu.ui.fragments.home.saved.FragmentSaved;

import app.adapters.SavedItemsAdapter;
import app.binding.ToolbarRecyclerBaseBinding;

import java.util.List;

import r0.c0;

/**
 * A swipe left or right deletes that saved row and then shows a short confirmation snackbar.
 */
public final class SavedSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final FragmentSaved fragment;

    @Override
    public final void f(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.c();
        FragmentSaved fragmentSaved = this.fragment;
        List<SavedTable> currentList = ((SavedItemsAdapter) fragmentSaved.adapterLazy.getValue()).d.f;
        // -1 and indexes past the end of the adapter list are skipped, so a stale position deletes
        // nothing.
        if (position != -1 && position < currentList.size()) {
            RoomViewModel roomViewModel = fragmentSaved.diComponent.getRoomViewModel();
            roomViewModel.deleteSaved((SavedTable) ((SavedItemsAdapter) fragmentSaved.adapterLazy.getValue()).d.f.get(position));
        }
        // The message shows on every swipe, including when the check above skipped the delete.
        ViewDataBinding binding = fragmentSaved.binding;
        View snackBarView = ((ToolbarRecyclerBaseBinding) binding).snackBarViewSaved;
        String message = snackBarView.getResources().getString(R.string.deleted_successfully);
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar snackbar = Snackbar.make(snackBarView, message, -1);
        BaseTransientBottomBar.d_2 previous = snackbar.l;
        if (previous != null) {
            previous.a();
        }
        BaseTransientBottomBar.d_2 listener = new BaseTransientBottomBar.d_2(snackbar, snackBarView);
        if (c0.g_2.b(snackBarView)) {
            snackBarView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
        // The attach-state listener is added whatever the check above returned.
        snackBarView.addOnAttachStateChangeListener(listener);
        snackbar.l = listener;
        snackbar.j();
    }

    @Override
    public final void e(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // items are only swiped, never dragged
    }

    public SavedSwipeCallback(FragmentSaved fragmentSaved) {
        // 0 means no drag directions. 12 is ItemTouchHelper.LEFT (4) | RIGHT (8), the allowed
        // swipe directions.
        super(0, 12);
        this.fragment = fragmentSaved;
    }
}
