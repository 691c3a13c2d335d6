package bindings

/** The exit dialog's and the topics screen's bindings under the names the click handlers use. */
typealias DialogExitBinding = app.binding.ExitDialogBinding
typealias FragmentTopicsBinding = app.binding.ErrorSheetBinding
