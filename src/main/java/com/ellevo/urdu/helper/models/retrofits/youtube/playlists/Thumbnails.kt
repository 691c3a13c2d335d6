/*
 * A medium thumbnail wrapper for playlist items, parcelled as an int presence flag followed by the
 * Medium only when it is present.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.playlists

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Thumbnails(
    val medium: Medium? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A 0/1 flag, then the Medium only when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Example: no Medium writes just 0; a Medium with a url writes 1 and then that url.
        if (medium == null) {
            writeInt(0)
        } else {
            writeInt(1)
            medium.writeToParcel(parcel, flags)
        }
    }

    class ThumbnailsCreator : Parcelable.Creator<Thumbnails> {
        /**
         * Any nonzero flag counts as present, and the rest is handed to Medium.CREATOR.
         */
        override fun createFromParcel(source: Parcel): Thumbnails =
            Thumbnails(if (source.readInt() == 0) null else Medium.CREATOR.createFromParcel(source))

        override fun newArray(size: Int): Array<Thumbnails?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Thumbnails> = Thumbnails.ThumbnailsCreator()
    }
}
