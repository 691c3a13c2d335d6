/*
 * A search result's video id, parcelled as one nullable string. CREATOR is a @JvmField because
 * Android looks up that static field by name when it unparcels.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.channels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Id(
    val videoId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
    }

    class IdCreator : Parcelable.Creator<Id> {
        /**
         * Null written comes back as null read.
         */
        override fun createFromParcel(source: Parcel): Id = Id(source.readString())

        override fun newArray(size: Int): Array<Id?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Id> = Id.IdCreator()
    }
}
