/*
 * A command bound to one target state, fixed at construction. a() calls the behavior's C with that
 * state and always returns true.
 */
package app.bottomsheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import s0.j_2;

public final class SheetStateAction implements j_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetStateAction(BottomSheetBehavior bottomSheetBehavior, int targetState) {
        this.behavior = bottomSheetBehavior;
        this.state = targetState;
    }

    @Override
    public final boolean a(View view) {
        this.behavior.C(this.state);
        return true;
    }
}
