/*
 * Carries one tab's title with an optional string list, icon, provider and subtype, plus an item
 * count that defaults to 0, and sends it through a Parcel. The parcel constructor reads fields
 * back in exactly the order writeToParcel writes them.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Tab(
    val data: List<String>? = null,
    val icon: String? = null,
    val provider: String? = null,
    val subtype: String? = null,
    val title: String,
    val items: Int = 0
) : Parcelable {
    /**
     * The title is read with !!, so a parcel holding a null title throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null data list round-trips as null through createStringArrayList rather than becoming
        // empty.
        parcel.writeStringList(data)
        parcel.writeString(icon)
        parcel.writeString(provider)
        parcel.writeString(subtype)
        parcel.writeString(title)
        parcel.writeInt(items)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tab> {
        override fun createFromParcel(parcel: Parcel): Tab {
            return Tab(parcel)
        }

        override fun newArray(size: Int): Array<Tab?> {
            return arrayOfNulls(size)
        }
    }
}
