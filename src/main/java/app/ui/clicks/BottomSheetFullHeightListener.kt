/*
 * When a bottom sheet dialog is shown, this stretches its sheet to the parent's height, opens it
 * fully and turns off dragging.
 */
package app.ui.clicks

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ellevo.urdu.R

class BottomSheetFullHeightListener: DialogInterface.OnShowListener {
    override fun onShow(dialogInterface : DialogInterface?) {
        // Attaching this listener to any other dialog type throws ClassCastException here.
        val dialog: BottomSheetDialog = dialogInterface as BottomSheetDialog
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        if (sheet != null) {
            sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            dialog.behavior.isDraggable = false

        }
    }
}
