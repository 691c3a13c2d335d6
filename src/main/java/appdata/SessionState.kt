package appdata

/** The process-wide flags under the name the click handlers use for them. */
typealias SessionState = core.ResetState
