/*
 * Action callback that moves a side sheet to a fixed target state. If the sheet has no view yet,
 * the state goes straight to sheet.s. Otherwise the change runs through SheetSettleTask, either at
 * once or after a pending layout.
 */
package ui.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import r0.c0;

import s0.j_2;

public final class SheetStateSetter implements j_2 {
    public final SideSheetBehavior sheet;
    public final int state;

    @Override
    public final boolean a(View unused) {
        SideSheetBehavior sheet = this.sheet;
        int state = this.state;
        // States 1 and 2 are rejected; for example, state 1 throws with the message
        // "STATE_DRAGGING should not be set externally."
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(androidx.activity.e.b(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference weakReference = sheet.o;
        if (weakReference == null || weakReference.get() == null) {
            // This branch covers both a missing reference and a reference whose view has been
            // cleared.
            sheet.s(state);
        } else {
            View view = (View) sheet.o.get();
            SheetSettleTask settleTask = new SheetSettleTask(sheet, state);
            ViewParent parent = view.getParent();
            // While a layout is pending on an attached view, settle only after it has run.
            boolean isPreLaidOut = (parent == null || !parent.isLayoutRequested() || !c0.g_2.b(view)) ? false : true;
            if (isPreLaidOut) {
                view.post(settleTask);
            } else {
                settleTask.run();
            }
        }
        // The method returns true every time it completes without throwing.
        return true;
    }

    public SheetStateSetter(SideSheetBehavior sheet, int targetState) {
        this.sheet = sheet;
        this.state = targetState;
    }
}
