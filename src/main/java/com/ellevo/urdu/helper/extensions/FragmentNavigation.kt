/*
 * A thin facade over the Fragment navigation extensions. The typealias lets callers written
 * against FragmentExtensions compile against this object.
 */
package com.ellevo.urdu.helper.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections

/**
 * The navigation helpers in the forms the Kotlin click handlers call them by
 * (FragmentExtensions.navigateBack(sourceId, fragment), …); each goes to the extension that does
 * the work.
 */
object FragmentNavigation {
    /**
     * The argument order here is sourceId then fragment, while the other two helpers take the
     * fragment first.
     */
    fun navigateBack(sourceId: Int, fragment: Fragment) = fragment.popFrom(sourceId)

    fun navigateNextFragment(fragment: Fragment, destinationId: Int, navDirections: NavDirections) =
        fragment.navigateToDirections(destinationId, navDirections)

    fun navigateWithAction(fragment: Fragment, destinationId: Int, actionId: Int) =
        fragment.navigateToAction(destinationId, actionId)
}

typealias FragmentExtensions = FragmentNavigation
