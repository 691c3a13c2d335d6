package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Subtopic(
    val items: List<TopicItem>,
    val title: String
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly: item count, that many TopicItem records, then
     * the title. Any mismatch misaligns every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<TopicItem>(size).apply {
                repeat(size) {
                    val item = TopicItem.CREATOR.createFromParcel(parcel)
                    add(item)
                }
            }
        },
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many TopicItem records to read before the
        // title.
        parcel.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subtopic> {
        override fun createFromParcel(parcel: Parcel): Subtopic {
            return Subtopic(parcel)
        }

        override fun newArray(size: Int): Array<Subtopic?> {
            return arrayOfNulls(size)
        }
    }
}
