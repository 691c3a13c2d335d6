/*
 * Switches the hosting activity between full screen and normal view, driven from a web view
 * fragment.
 */
package app.clicks

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.ellevo.urdu.ui.activities.MainActivity
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView

/** Full screen: the system bars and the bottom navigation go away, or come back. */
internal fun FragmentWebView.onFullScreenEvent(fullScreen: Boolean) {
    // A fragment that is detached or hosted by another activity returns here, so neither the bars
    // nor the navigation change.
    val host = activity as? MainActivity ?: return
    val controller = WindowCompat.getInsetsController(host.window, host.window.decorView)
    if (fullScreen) controller.hide(WindowInsetsCompat.Type.systemBars())
    else controller.show(WindowInsetsCompat.Type.systemBars())
    host.setBottomNavigationHidden(fullScreen)
}
