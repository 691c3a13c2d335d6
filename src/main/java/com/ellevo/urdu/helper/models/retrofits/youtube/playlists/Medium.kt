/*
 * The thumbnail url of a playlist item, parcelled as one nullable string. CREATOR is a @JvmField
 * because Android reads that static field to rebuild the object.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.playlists

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Medium(
    val url: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    class MediumCreator : Parcelable.Creator<Medium> {
        /**
         * Null written is null read, so no flag comes before the url.
         */
        override fun createFromParcel(source: Parcel): Medium = Medium(source.readString())

        override fun newArray(size: Int): Array<Medium?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Medium> = Medium.MediumCreator()
    }
}
