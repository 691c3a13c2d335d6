/*
 * Carries a base URL, a headings flag and a list of Subtopic records, and sends them through a
 * Parcel. writeToParcel writes the URL, the flag as an int, the subtopic count, then each
 * subtopic's own record. The parcel constructor reads in that same order and hands each nested
 * record to Subtopic.CREATOR.
 */
package com.ellevo.urdu.helper.models.retrofits.language

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Topics(
    val base_url: String,
    val headings: Boolean,
    val subtopics: List<Subtopic>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { size ->
            ArrayList<Subtopic>(size).apply {
                // The count read just before fixes how many nested reads happen; each one consumes
                // a whole Subtopic record.
                repeat(size) {
                    val item = Subtopic.CREATOR.createFromParcel(parcel)
                    add(item)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(base_url)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (headings) 1 else 0)
        parcel.writeInt(subtopics.size)
        subtopics.forEach { subtopic ->
            subtopic.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Topics> {
        override fun createFromParcel(parcel: Parcel): Topics {
            return Topics(parcel)
        }

        override fun newArray(size: Int): Array<Topics?> {
            return arrayOfNulls(size)
        }
    }
}
