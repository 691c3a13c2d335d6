/*
 * Wraps a Java LayoutClickHandler as a Kotlin no-argument function, so it can be passed wherever a
 * () -> Unit click action is expected. Each invoke forwards exactly one click.
 */
package callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A click action in the form the click binding adapters take (a Kotlin () -> Unit). Invoking it
 * reports the click to the binding that created it.
 */
public final class LayoutClickListener implements Function0<Unit> {

    public final LayoutClickHandler handler;
    public final int sourceId;

    public LayoutClickListener(LayoutClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public Unit invoke() {
        handler.onClick();
        // A Function0<Unit> has to return the Unit singleton, because Java has no void form of it.
        return Unit.INSTANCE;
    }

    public interface LayoutClickHandler {
        void onClick();
    }
}
