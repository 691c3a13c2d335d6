/*
 * Holds bottom navigation settings and moves them through a Parcel. writeToParcel writes color,
 * items, labels and flag in a fixed order, and createFromParcel reads them back in that same
 * order, so both must change together.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BottomNavigation(
    val bg_color: String,
    val items: List<Item>,
    val labels: String,
    val visible: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bg_color)
        // Item count followed by each item, without per-item null markers
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(labels)
        // Stored as 1 or 0, and reading treats any nonzero int as true.
        parcel.writeInt(if (visible) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomNavigation> {
        override fun createFromParcel(parcel: Parcel): BottomNavigation {
            // Each !! throws if the parcel yields a null string.
            return BottomNavigation(
                parcel.readString()!!,
                List(parcel.readInt()) { Item.CREATOR.createFromParcel(parcel) },
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BottomNavigation?> {
            return arrayOfNulls(size)
        }
    }
}
