package models

/** One row of a settings list: its option id, label, icon, and whether it has a switch (and its state). */
data class SettingsItem(
    @JvmField val id: Int,
    @JvmField val title: String?,
    @JvmField val iconRes: Int,
    @JvmField val hasSwitch: Boolean = false,
    @JvmField val checked: Boolean = false
)
