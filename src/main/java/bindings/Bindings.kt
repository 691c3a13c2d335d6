package bindings

/** The exit dialog's binding under the name the click handlers use. */
typealias DialogExitBinding = app.binding.ExitDialogBinding
