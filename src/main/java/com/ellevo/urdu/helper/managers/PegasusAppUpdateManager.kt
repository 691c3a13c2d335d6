/*
 * Holds the Play in-app update state for one activity. Callers set the update type and the
 * callback, and completeUpdate finishes an install whose download has completed.
 */
package com.ellevo.urdu.helper.managers

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

/**
 * Holds the Play in-app update state of one activity: the Play manager, the requested update
 * type, the last update info received and the callback told how the update went.
 */
class PegasusAppUpdateManager(val activity: Activity) {

    // Created on first use, since the activity has no context while it is being constructed.
    val playUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    /**
     * FLEXIBLE unless a caller changes it.
     */
    var updateType: Int = AppUpdateType.FLEXIBLE

    /**
     * Receives a success flag and a message. When it is null, nobody is told.
     */
    var updateCallback: ((Boolean, String) -> Unit)? = null

    /**
     * Null until set from outside this class, because nothing here assigns it.
     */
    var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Installs an update that has finished downloading and tells the callback.
     */
    fun completeUpdate() {
        // Asks Play for fresh info asynchronously instead of using the stored appUpdateInfo field.
        // Any status other than DOWNLOADED, or a failed query, does nothing and skips the
        // callback.
        playUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                playUpdateManager.completeUpdate()
                updateCallback?.invoke(true, "Update downloaded, installing")
            }
        }
    }

    companion object {
        const val UPDATE_REQUEST_CODE = 1001
    }
}
