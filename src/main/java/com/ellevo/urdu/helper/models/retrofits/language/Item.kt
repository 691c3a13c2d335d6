/*
 * Describes one navigation entry with its icon, icon color, title and tabs, and moves it through a
 * Parcel. Fields are written and read in the same order, and the tabs go in as a count followed by
 * each Tab's own data.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Item(
    val icon: String,
    val icon_color: String,
    val tabs: List<Tab>,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(icon_color)
        // Tab count followed by each tab, without per-item null markers
        parcel.writeInt(tabs.size)
        for (tab in tabs) {
            tab.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Item> {
        override fun createFromParcel(parcel: Parcel): Item {
            // BottomNavigation reads its items through this CREATOR, so changing the field order
            // here also shifts every field it reads afterwards.
            return Item(
                parcel.readString()!!,
                parcel.readString()!!,
                List(parcel.readInt()) { Tab.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Item?> {
            return arrayOfNulls(size)
        }
    }
}
