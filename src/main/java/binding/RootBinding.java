/*
 * Lets code reach any implementing binding's root view without knowing its concrete type.
 */
package binding;

import android.view.View;

/**
 * A hand-written view binding: it hands out the root view it was built on.
 */
public interface RootBinding {
    View getRoot();
}
