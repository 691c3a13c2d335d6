/*
 * Adapts a LayoutClickListener into a no-argument function that forwards each call.
 */
package com.ellevo.urdu.helper.adapters.binding

import callback.LayoutClickListener

private class DebouncedClickAction(
    private val onClick: LayoutClickListener
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
