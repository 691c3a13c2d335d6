/*
 * Shows a modal exit dialog from a data-bound layout. The exit button finishes the host activity
 * and the cancel button only dismisses the dialog. Back presses and outside taps can't close it,
 * because cancelling is switched off before the dialog is built.
 */
package com.ellevo.urdu.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.ellevo.urdu.R
import app.binding.ExitDialogBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DialogExit: DialogFragment(){

    private val binding: ExitDialogBinding by lazy { DataBindingUtil.inflate(layoutInflater, R.layout.dialog_exit, null, false) }

    /** The binding, for the click handlers that read it. */
    val bindingLazy: Lazy<ExitDialogBinding> get() = lazyOf(binding)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        isCancelable = false

        // activity is null once the fragment is detached, so a tap that arrives late does nothing.
        binding.exitButton.setOnClickListener { activity?.finish() }
        binding.cancelButton.setOnClickListener { dismiss() }

        val builder = MaterialAlertDialogBuilder(binding.root.context)
        builder.setView(binding.root)
        return builder.create()
    }

}
