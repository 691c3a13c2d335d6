/*
 * A drawer entry flattened to a Parcel by hand. Writing and reading must follow the same field
 * order, and the tab list is stored as a count followed by each Tab's own serialized form.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DrawerItem(
    val group: String,
    val icon: String,
    val icon_color: String,
    val tabs: List<Tab>,
    val title: String
) : Parcelable {

    /**
     * This is Item's layout with group first: group, icon, icon_color, tab count, tabs, then
     * title.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(group)
        parcel.writeString(icon)
        parcel.writeString(icon_color)
        // Tab count followed by each tab, without per-item null markers
        parcel.writeInt(tabs.size)
        // For two tabs the parcel holds group, icon, icon_color, 2, tab, tab, title. Each Tab
        // writes itself inline, so its layout must match Tab.CREATOR, which is used to read it
        // back.
        for (tab in tabs) {
            tab.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawerItem> {
        /**
         * Every string is read with !!, so a null group, icon, icon_color or title throws instead
         * of building an item. A count of 0 gives an empty list.
         */
        override fun createFromParcel(parcel: Parcel): DrawerItem {
            // Three strings come before the count, so the tab count is the fourth value read.
            return DrawerItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { Tab.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DrawerItem?> {
            return arrayOfNulls(size)
        }
    }
}
