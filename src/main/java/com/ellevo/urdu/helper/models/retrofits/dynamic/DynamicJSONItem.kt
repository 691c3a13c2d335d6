/*
 * Describes one configurable section as a Parcelable data class so Android Parcels can carry it.
 * writeToParcel and the private Parcel constructor must handle the same fields in the same order,
 * because a Parcel stores values by position, not by name.
 */
package com.ellevo.urdu.helper.models.retrofits.dynamic

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ellevo.urdu.helper.models.retrofits.language.Tab

@Keep
data class DynamicJSONItem(
    val data: List<String>,
    val date: Boolean = false,
    val icon:String,
    val image: Boolean,
    val items: Int,
    val layout_type: String,
    val nav_items: List<Tab>,
    val provider: String,
    val section: String,
    val subtitle: String? = null,
    val subtype: String,
    val title: String,
    val view_more: Boolean


):Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel writes them. Each !! throws if a
     * non-null field finds null in its slot, and any nonzero int decodes as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<Tab>().apply {
            // The count written first says how many Tab records follow. For example, a count of 2
            // reads two Tabs before provider is read.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Tab.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(data)
        // Booleans are stored as the ints 1 or 0.
        parcel.writeInt(if (date) 1 else 0)
        parcel.writeString(icon)
        parcel.writeInt(if (image) 1 else 0)
        parcel.writeInt(items)
        parcel.writeString(layout_type)
        parcel.writeInt(nav_items.size)
        nav_items.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(provider)
        parcel.writeString(section)
        // subtitle may be null, so the constructor reads it back without !!.
        parcel.writeString(subtitle)
        parcel.writeString(subtype)
        parcel.writeString(title)
        parcel.writeInt(if (view_more) 1 else 0)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DynamicJSONItem> {
        override fun createFromParcel(parcel: Parcel): DynamicJSONItem {
            return DynamicJSONItem(parcel)
        }

        override fun newArray(size: Int): Array<DynamicJSONItem?> {
            return arrayOfNulls(size)
        }
    }
}
