/*
 * Runnable that moves a side sheet to a stored state by calling sheet.t with the sheet's view and
 * false. It does this only if the view held by sheet.o still exists when it runs.
 */
package ui.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SheetSettleTask implements Runnable {
    public final SideSheetBehavior sheet;
    public final int state;

    @Override
    public final void run() {
        SideSheetBehavior sheet = this.sheet;
        View sheetView = (View) sheet.o.get();
        // When the task is posted, the view can be gone by the time it runs; the task then does
        // nothing.
        if (sheetView != null) {
            sheet.t(this.state, sheetView, false);
        }
    }

    public SheetSettleTask(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
