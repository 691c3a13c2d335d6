@file:JvmName("FragmentExtensions")

package com.ellevo.urdu.helper.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.ellevo.urdu.ui.fragments.base.BaseFragment

/**
 * Check if the current destination equals to provided destinationId
 */
fun Fragment.isDestination(destinationId: Int): Boolean {
    val navController = findNavController()
    val destination = navController.currentDestination
    // currentDestination is null before a graph is set, so this returns false.
    return destination != null && destination.id == destinationId
}

/**
 * Safely execute navigate to different destination with check if controller is on expected
 * destination
 */
fun Fragment.navigateToAction(destinationId: Int, actionId: Int) {
    // Waits until the fragment is resumed, then checks the destination again, so a stale or
    // duplicate request is skipped.
    lifecycleScope.launchWhenResumed {
        // The isAdded check runs first because findNavController throws for a detached fragment.
        if (isAdded && isDestination(destinationId)) {
            findNavController().navigate(actionId)
        }
    }
}

/**
 * Safely execute navigate to different destination using NavDirections with check if
 * controller is on expected destination
 */
fun Fragment.navigateToDirections(destinationId: Int, navDirections: NavDirections) {
    lifecycleScope.launchWhenResumed {
        if (isAdded && isDestination(destinationId)) {
            findNavController().navigate(navDirections)
        }
    }
}

/**
 * Safely execute navigate to different destination, including an bundle with check if
 * controller is on expected destination
 */
fun BaseFragment<*>.navigateToActionWithBundle(
    destinationId: Int,
    actionId: Int,
    bundle: Bundle?,
) {
    lifecycleScope.launchWhenResumed {
        if (isAdded && isDestination(destinationId)) {
            findNavController().navigate(actionId, bundle)
        }
    }
}

/**
 * Safely execute popBackStack() navigation when the controller is on the source id
 *
 * Provide the source id you need your controller to be in order to pop back the stack
 * DON'T provide the destination id
 *
 */
fun Fragment.popFrom(sourceId: Int) {
    // Pops only while still on sourceId, so a repeated call cannot pop a second screen.
    lifecycleScope.launchWhenResumed {
        if (isAdded && isDestination(sourceId)) {
            findNavController().popBackStack()
        }
    }
}

/** popFrom for callers that pass the source id first. */
fun popFrom(sourceId: Int, fragment: Fragment) = fragment.popFrom(sourceId)
