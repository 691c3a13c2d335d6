package com.ellevo.urdu.ui.bottomSheets

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.ButtonsProgressBaseBinding
import app.ui.clicks.BottomSheetFullHeightListener
import app.ui.handlers.ClickActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent

class BottomSheetNoInternet : BottomSheetDialogFragment() {
    @JvmField var binding: ButtonsProgressBaseBinding? = null
    /**
     * Lazily reads binding, so the first access must come after onCreateDialog has inflated
     * binding.
     */
    private val globalContext by lazy { binding!!.root.context }
    @JvmField val diComponent = lazy { DIComponent() }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    var onDismissAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.bottom_sheet_no_internet, null, false)
        // Back presses and outside taps do not close this sheet; only closeIcon or tryAgainButton
        // (Try again) dismiss it.
        isCancelable = false
        val dialog = BottomSheetDialog(globalContext)
        dialog.setContentView(binding!!.root)
        dialog.setOnShowListener(BottomSheetFullHeightListener())
        /***********************UI Visibilities********************************/
        binding!!.closeIcon.visibility = View.VISIBLE
        binding!!.closeIcon.setOnClickListener { dismiss() }
        binding!!.settingsButton.setOnClickListener { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        // The sheet is dismissed before onDismissAction runs. A null action leaves just the
        // dismiss.
        // While still offline a snackbar says so and the sheet stays.
        binding!!.tryAgainButton.setOnClickListener(ClickActionListener(this, 2))
        return dialog
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
