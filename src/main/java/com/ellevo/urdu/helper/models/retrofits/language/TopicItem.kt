/*
 * A tag topic with an optional image, written to a Parcel as three strings in constructor order
 * and read back in that same order.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TopicItem(
    val tag_id: String,
    val title: String,
    val image: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel assigns values by position, so swapping two of these writes silently
        // swaps the fields.
        parcel.writeString(tag_id)
        parcel.writeString(title)
        // writeString accepts null, so a missing image survives the round trip.
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicItem> {
        override fun createFromParcel(parcel: Parcel): TopicItem {
            // Only image is read without !!, so a null image comes back as null, while a null
            // tag_id or title throws.
            return TopicItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopicItem?> {
            return arrayOfNulls(size)
        }
    }
}
