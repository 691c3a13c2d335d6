/*
 * Applies window insets to a bottom sheet view and records inset values on its
 * BottomSheetBehavior. The top system inset always goes into w. When the behavior's flags allow
 * it, the listener also stores the insets bottom in v, adds system insets to the bottom, left and
 * right padding, and copies them into the left, right and top margins. When handleGestureInsets is
 * set, the gesture bottom inset goes into m. J() runs afterwards when o or handleGestureInsets is
 * set. The insets are returned as received.
 */
package app.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import r0.q0_2;

import r7.z_2;

public final class SheetInsetsListener implements z_2.b_2 {
    public final BottomSheetBehavior behavior;
    public final boolean handleGestureInsets;

    public SheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean handleGestures) {
        this.behavior = bottomSheetBehavior;
        this.handleGestureInsets = handleGestures;
    }

    @Override
    public final q0_2 c(View view, q0_2 insets, z_2.c_2 padding) {
        // system bars
        j0.b_2 systemInsets = insets.a(7);
        // mandatory system gestures
        j0.b_2 gestureInsets = insets.a(32);
        int topInset = systemInsets.b;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        bottomSheetBehavior.w = topInset;
        boolean isRtl = z_2.d(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (bottomSheetBehavior.o) {
            bottomSheetBehavior.v = insets.b();
            // The bottom padding starts from the initial padding.d, not the current padding, so
            // repeated inset passes do not pile up.
            paddingBottom = padding.d + bottomSheetBehavior.v;
        }
        if (bottomSheetBehavior.p) {
            // In right-to-left layouts the initial side paddings swap. For LTR with padding.a = 16
            // and a left inset of 24, the left padding becomes 40.
            paddingLeft = (isRtl ? padding.c : padding.a) + systemInsets.a;
        }
        if (bottomSheetBehavior.q) {
            paddingRight = (isRtl ? padding.a : padding.c) + systemInsets.c;
        }
        // The cast assumes the view's layout params are MarginLayoutParams; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // changed is cleared only when the left margin is not updated. The right and top checks
        // set it again, so setLayoutParams runs only if at least one margin actually changed.
        boolean changed = true;
        if (bottomSheetBehavior.s && marginLayoutParams.leftMargin != systemInsets.a) {
            marginLayoutParams.leftMargin = systemInsets.a;
        } else {
            changed = false;
        }
        if (bottomSheetBehavior.t && marginLayoutParams.rightMargin != systemInsets.c) {
            marginLayoutParams.rightMargin = systemInsets.c;
            changed = true;
        }
        if (bottomSheetBehavior.u && marginLayoutParams.topMargin != systemInsets.b) {
            marginLayoutParams.topMargin = systemInsets.b;
            changed = true;
        }
        if (changed) {
            view.setLayoutParams(marginLayoutParams);
        }
        // The top padding is kept as it is; only the left, right and bottom padding are rewritten.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.handleGestureInsets) {
            bottomSheetBehavior.m = gestureInsets.d;
        }
        if (bottomSheetBehavior.o || this.handleGestureInsets) {
            bottomSheetBehavior.J();
        }
        return insets;
    }
}
