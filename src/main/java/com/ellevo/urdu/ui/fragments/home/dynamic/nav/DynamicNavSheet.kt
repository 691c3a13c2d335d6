/*
 * Shows one nav section's full list in a bottom sheet by hosting FragmentDynamicNav as a child
 * fragment, passing the sheet's own arguments so the child reads the same "argItem".
 */
package com.ellevo.urdu.ui.fragments.home.dynamic.nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSONItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Holds FragmentDynamicNav for one nav section's "View all", over the home page that shows the
 * section, so its tiles route from home as they are written to. Back closes it.
 */
class DynamicNavSheet : BottomSheetDialogFragment() {

    /**
     * The container gets a generated id so the child transaction has a view to add into.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child fragment manager restores the child itself, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(view.id, FragmentDynamicNav::class.java, arguments)
                .commitNow()
        }
    }

    companion object {
        fun newInstance(item: DynamicJSONItem) = DynamicNavSheet().apply { arguments = bundleOf("argItem" to item) }
    }
}
