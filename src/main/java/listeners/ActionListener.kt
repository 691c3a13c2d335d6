/*
 * Serves two unrelated callbacks from one class, keeping the MainActivity or update manager in
 * target and casting it back in whichever callback runs. Only the callback matching the
 * constructor used may be called, since the other cast would fail. Drawer taps navigate and close
 * the drawer; update results are stored on the manager before the caller's lambda hears of them.
 */
package listeners

import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.managers.PegasusAppUpdateManager
import com.ellevo.urdu.ui.activities.MainActivity
import databinding.ActivityMainBinding

/**
 * Shared callback with two uses. Built with the MainActivity and its binding it handles drawer
 * item selection; built with the update manager it receives the Play update info and reports
 * whether the manager's update type may run.
 */
class ActionListener private constructor(
    private val target: Any,
    private val binding: ActivityMainBinding?,
    private val onUpdateInfo: ((Boolean, AppUpdateInfo?) -> Unit)?
) : NavigationView.OnNavigationItemSelectedListener, OnCompleteListener<AppUpdateInfo> {

    constructor(activity: MainActivity, binding: ActivityMainBinding) : this(activity, binding, null)

    constructor(
        updateManager: PegasusAppUpdateManager,
        onUpdateInfo: (Boolean, AppUpdateInfo?) -> Unit
    ) : this(updateManager, null, onUpdateInfo)

    /**
     * E.g. from home, then drawer home, then a detail screen, picking a drawer item pops back to
     * home and pushes a new drawer home with that tabNo.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target as MainActivity
        // The item id is the index of the item in the drawer settings; navType 1 makes the drawer
        // home read the drawer navigation. The drawer home replaces any screen above the start
        // home screen.
        activity.navController.navigate(
            R.id.fragmentHomeDrawer,
            bundleOf("tabNo" to item.itemId, "navType" to 1),
            NavOptions.Builder().setPopUpTo(R.id.fragmentHome, false).build()
        )
        binding?.drawerLayout?.closeDrawer(binding.nvContainerHome)
        // Returning true marks the tapped item as selected in the drawer.
        return true
    }

    override fun onComplete(task: Task<AppUpdateInfo>) {
        val updateManager = target as PegasusAppUpdateManager
        // A failed request reports not allowed with no info.
        if (!task.isSuccessful) {
            onUpdateInfo?.invoke(false, null)
            return
        }
        val info = task.result
        // Storing the info first means the manager already holds it when onUpdateInfo runs.
        updateManager.appUpdateInfo = info
        // Both tests must pass: e.g. an available update whose type is not allowed still reports
        // false, but with the info.
        val allowed = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(updateManager.updateType)
        onUpdateInfo?.invoke(allowed, info)
    }
}
