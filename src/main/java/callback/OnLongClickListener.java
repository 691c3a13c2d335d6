/*
 * Wraps a Java LongClickHandler as a Kotlin no-argument function, so it can be passed wherever a
 * () -> Unit long-click action is taken. Each invoke forwards one long click.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A long-click action in the form the click binding adapters take (a Kotlin () -> Unit). Invoking
 * it reports the long click to the binding that created it.
 */
public final class OnLongClickListener implements Function0<Unit> {

    public final LongClickHandler handler;
    public final int sourceId;

    public OnLongClickListener(LongClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        handler.onLongClick();
        // A Function0<Unit> must hand back the Unit singleton, because the Java side cannot
        // declare a void result.
        return Unit.INSTANCE;
    }

    public interface LongClickHandler {
        void onLongClick();
    }
}
