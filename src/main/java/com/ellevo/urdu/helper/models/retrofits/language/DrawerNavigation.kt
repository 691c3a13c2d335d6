/*
 * Holds drawer navigation settings and moves them through a Parcel. writeToParcel writes the
 * header image, then the item count with each DrawerItem, then the visibility flag, and
 * createFromParcel reads that same sequence, using DrawerItem.CREATOR for every element.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DrawerNavigation(
    val header_background_image: String,
    val items: List<DrawerItem>,
    val visibility: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header_background_image)
        // Item count followed by each item, without per-item null markers
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
        // Written as 1 or 0, and read back as true for any nonzero int.
        parcel.writeInt(if (visibility) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DrawerNavigation> {
        override fun createFromParcel(parcel: Parcel): DrawerNavigation {
            // The !! on the header string throws if it reads as null.
            return DrawerNavigation(
                parcel.readString()!!,
                List(parcel.readInt()) { DrawerItem.CREATOR.createFromParcel(parcel) },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DrawerNavigation?> {
            return arrayOfNulls(size)
        }
    }
}
