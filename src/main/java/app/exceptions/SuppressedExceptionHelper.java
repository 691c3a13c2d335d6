/*
 * Attaches one throwable to another as a suppressed exception, looking up Throwable's public
 * addSuppressed(Throwable) method by reflection rather than calling it directly. The lookup lives
 * in a nested holder class, so it runs once, when addSuppressedSafely first reads the holder's
 * field. If no such method is found, the call does nothing. Any throwable raised inside
 * addSuppressedSafely is rethrown unchecked.
 */
package app.exceptions;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public class SuppressedExceptionHelper {

    /**
     * The holder's static initializer runs on first access, so the scan over Throwable's methods
     * runs once per class loader.
     */
    public static final class AddSuppressedMethodHolder {
        /**
         * Null when no public method named addSuppressed takes exactly one Throwable parameter.
         */
        public static final Method addSuppressedMethod;

        static {
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            int length = throwableMethods.length;
            int i = 0;
            int index = 0;
            Method found = null;
            while (true) {
                if (index >= length) {
                    break;
                }
                Method it = throwableMethods[index];
                if (Intrinsics.areEqual(it.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = it.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // A candidate matches only with exactly one parameter of type Throwable; a
                    // zero-parameter overload yields null here, which compares unequal to
                    // Throwable.class.
                    if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        found = it;
                        break;
                    }
                }
                index++;
            }
            // Still null if the loop ran to the end without a break.
            addSuppressedMethod = found;
            // Scans for getSuppressed; the position found is not used.
            int length2 = throwableMethods.length;
            for (; i < length2 && !Intrinsics.areEqual(throwableMethods[i].getName(), "getSuppressed"); i++) {
            }
        }
    }

    /**
     * Null arguments fail the checks inside the try, so their exceptions go through rethrow too,
     * as do exceptions from the reflective invoke.
     */
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            Method method = AddSuppressedMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // rethrow never returns, and the throw keyword only satisfies the compiler's flow
            // check.
            throw rethrow(thrown);
        }
    }

    public Random createRandom() {
        return new ae.b_2();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
