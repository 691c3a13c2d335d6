/*
 * Extends the iconics drawable so a list of animation processors can wrap each draw. Every
 * processor gets a pre-draw pass with the canvas and four inherited fields, the superclass then
 * paints the icon, and each processor gets a post-draw pass in the opposite order. The
 * constructors mirror the superclass ones for no icon, a char, a String, an IIcon, or a typeface
 * plus icon. The variants taking an int mask and a DefaultConstructorMarker pass a null theme when
 * the mask has the value 2 set.
 */
package app.icons;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.animation.IconicsAnimationProcessor;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatedIconDrawable extends IconicsDrawable {

    /**
     * Public and mutable: processors added here take effect on the next draw, running pre-draw in
     * list order.
     */
    public final ArrayList<IconicsAnimationProcessor> animationProcessors = new ArrayList<>();

    /**
     * res is checked only after super(res, theme) has run, because a Java constructor must call
     * super first.
     */
    public AnimatedIconDrawable(Resources res, Resources.Theme theme) {
        super(res, theme);
        Intrinsics.checkNotNullParameter(res, "res");
    }

    // Default-argument constructors: bit 2 of the mask drops the theme.
    public AnimatedIconDrawable(Resources res, Resources.Theme theme, int mask, DefaultConstructorMarker marker) {
        this(res, (mask & 2) != 0 ? null : theme);
    }

    public AnimatedIconDrawable(Resources res, Resources.Theme theme, char icon) {
        super(res, theme, icon);
        Intrinsics.checkNotNullParameter(res, "res");
    }

    public AnimatedIconDrawable(Resources res, Resources.Theme theme, char icon, int mask, DefaultConstructorMarker marker) {
        this(res, (mask & 2) != 0 ? null : theme, icon);
    }

    public AnimatedIconDrawable(Resources res, Resources.Theme theme, String icon) {
        super(res, theme, icon);
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(icon, "icon");
    }

    public AnimatedIconDrawable(Resources res, Resources.Theme theme, String icon, int mask, DefaultConstructorMarker marker) {
        this(res, (mask & 2) != 0 ? null : theme, icon);
    }

    public AnimatedIconDrawable(Resources res, Resources.Theme theme, IIcon icon) {
        super(res, theme, icon);
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(icon, "icon");
    }

    public AnimatedIconDrawable(Resources res, Resources.Theme theme, IIcon icon, int mask, DefaultConstructorMarker marker) {
        this(res, (mask & 2) != 0 ? null : theme, icon);
    }

    /**
     * This variant calls super directly instead of delegating to this(...), so it does its own
     * non-null checks on res, typeface and icon. This class has no plain four-argument
     * counterpart.
     */
    public AnimatedIconDrawable(Resources res, Resources.Theme theme, ITypeface typeface, IIcon icon, int mask, DefaultConstructorMarker marker) {
        super(res, (mask & 2) != 0 ? null : theme, typeface, icon);
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(typeface, "typeface");
        Intrinsics.checkNotNullParameter(icon, "icon");
    }

    @Override // com.mikepenz.iconics.IconicsDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // The for-each uses the list's fail-fast iterator, so adding or removing processors during
        // a pre-draw call throws ConcurrentModificationException.
        for (IconicsAnimationProcessor iconicsAnimationProcessor : animationProcessors) {
            iconicsAnimationProcessor.processPreDraw(canvas, c, f, e_3, d);
        }
        super.draw(canvas);
        // Post-draw runs in reverse order.
        Iterator it = CollectionsKt.reversed(animationProcessors).iterator();
        // Processors unwind like a stack: with [A, B] the calls run A.pre, B.pre, the icon draw,
        // B.post, then A.post.
        while (it.hasNext()) {
            ((IconicsAnimationProcessor) it.next()).processPostDraw(canvas);
        }
    }
}
