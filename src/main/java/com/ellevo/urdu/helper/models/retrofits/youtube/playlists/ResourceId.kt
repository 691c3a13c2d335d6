/*
 * The video id that a playlist item points to, parcelled as a single nullable string. CREATOR is
 * published as a static field through @JvmField, as Android requires.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.playlists

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ResourceId(
    val videoId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
    }

    class ResourceIdCreator : Parcelable.Creator<ResourceId> {
        /**
         * Reads the one string written above; a null id comes back as null.
         */
        override fun createFromParcel(source: Parcel): ResourceId = ResourceId(source.readString())

        override fun newArray(size: Int): Array<ResourceId?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ResourceId> = ResourceId.ResourceIdCreator()
    }
}
