/*
 * Registers a one-shot attach listener on the parent fragment manager. It waits for the next
 * BottomSheetNoInternet and hands it the retry lambda.
 */
package com.ellevo.urdu.helper.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.ellevo.urdu.ui.bottomSheets.BottomSheetNoInternet

/**
 * Hands [retry] to the no-internet sheet this screen has just opened through the navigation graph,
 * as its onDismissAction: the sheet's Try again, once connected, runs this screen's fetch again.
 */
fun Fragment.onNoInternetRetry(retry: () -> Unit) {
    val screen = this
    parentFragmentManager.addFragmentOnAttachListener(object : FragmentOnAttachListener {
        override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
            if (fragment !is BottomSheetNoInternet) return
            // The listener removes itself on the first matching sheet, so later sheets do not get
            // this retry. Other fragment types are skipped and it keeps listening.
            fragmentManager.removeFragmentOnAttachListener(this)
            if (screen.isAdded) fragment.onDismissAction = retry
        }
    })
}
