package fragmentscope

import androidx.fragment.app.Fragment
import androidx.lifecycle.t_2
import of.a_2
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

/* Scope callback that forwards to the fragment, which must be an AndroidScopeComponent. */
class FragmentScopeBinding(fragment: Fragment) : a_2 {

    val owner: t_2 = fragment

    override fun a(scope: Scope) {
        // Forward the callback to the fragment as a scope component
        (owner as AndroidScopeComponent).u()
    }
}
