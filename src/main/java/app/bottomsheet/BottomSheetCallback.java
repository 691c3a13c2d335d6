/*
 * Holds a view at its old screen position while an inset animation moves its layout, then lets it
 * ease into its new place. b records the view's screen Y before the change. d measures the new Y
 * and offsets the view by the distance it moved. c updates that offset for the first animation in
 * the list whose a.c() has bit 8 set. a clears the offset. d needs the startY that b saved, and c
 * needs the startTranslationY that d saved.
 */
package app.bottomsheet;

import android.view.View;

import java.util.Iterator;
import java.util.List;

import r0.p0_2;
import r0.q0_2;

public final class BottomSheetCallback extends p0_2.b_2 {
    /**
     * Reused buffer for getLocationOnScreen, so no array is allocated on each callback; only index
     * 1, the Y coordinate, is read.
     */
    public final int[] location = new int[2];
    public final View view;
    public int startTranslationY;
    public int startY;

    public BottomSheetCallback(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final void b() {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        this.startY = location[1];
    }

    @Override
    public final q0_2 c(q0_2 insets, List<p0_2> list) {
        Iterator<p0_2> it = list.iterator();
        while (it.hasNext()) {
            p0_2 animation = it.next();
            // IME animation
            if ((animation.a.c() & 8) != 0) {
                this.view.setTranslationY(y6.b_2.b(this.startTranslationY, 0, animation.a.b()));
                break;
            }
        }
        return insets;
    }

    @Override
    public final p0_2.a_2 d(p0_2.a_2 bounds) {
        View view = this.view;
        int[] location = this.location;
        view.getLocationOnScreen(location);
        int currentY = location[1];
        // A view that sat at Y 1200 and now sits at Y 900 gets a translation of 300, which draws
        // it back at 1200.
        int translation = this.startY - currentY;
        this.startTranslationY = translation;
        view.setTranslationY((float) translation);
        return bounds;
    }

    @Override
    public final void a() {
        this.view.setTranslationY(0.0f);
    }
}
