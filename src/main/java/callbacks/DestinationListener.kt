/*
 * Runs after every navigation and chooses the activity's chrome from the destination id alone; the
 * controller and arguments are never read.
 */
package callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ellevo.urdu.R
import com.ellevo.urdu.ui.activities.MainActivity

/**
 * The home screens get the bottom bar and drawer built from the saved navigation settings; every
 * other screen hides the bottom bar and locks the drawer closed.
 */
class DestinationListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destination.id) {
            // Both home ids share this branch, and it calls neither setter used below, so whatever
            // bar and drawer state they get comes from setupMenus.
            R.id.fragmentHome, R.id.fragmentHomeDrawer -> activity.setupMenus()
            else -> {
                activity.setBottomNavigationHidden(true)
                activity.setDrawerLocked(true)
            }
        }
    }
}
