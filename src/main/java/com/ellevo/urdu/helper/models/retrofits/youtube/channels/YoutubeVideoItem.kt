/*
 * One search-result video, parcelled by hand. Nullable strings are written directly, and each of
 * the two nested objects is preceded by a 0/1 presence flag.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.channels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class YoutubeVideoItem(
    val etag: String? = null,
    val id: Id? = null,
    val kind: String? = null,
    val snippet: Snippet? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out as etag, then a 0/1 flag and the Id, kind, then a 0/1 flag and the Snippet.
     * createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(etag)
        // A null Id cannot write itself, so a lone 0 takes its place. Example: an item with only
        // etag set parcels as etag, 0, a null kind, 0.
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            id.writeToParcel(parcel, flags)
        }
        writeString(kind)
        if (snippet == null) {
            writeInt(0)
        } else {
            writeInt(1)
            snippet.writeToParcel(parcel, flags)
        }
    }
    class YoutubeVideoItemCreator : Parcelable.Creator<YoutubeVideoItem> {
        /**
         * Kotlin evaluates constructor arguments left to right, which ties this read sequence to
         * the write order. Each readInt must land on the flag written at the same position, or
         * every later field is misread.
         */
        override fun createFromParcel(source: Parcel): YoutubeVideoItem = source.run {
            YoutubeVideoItem(
                readString(),
                if (readInt() == 0) null else Id.CREATOR.createFromParcel(source),
                readString(),
                if (readInt() == 0) null else Snippet.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<YoutubeVideoItem?> {
            return arrayOfNulls(size)
        }

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<YoutubeVideoItem> = YoutubeVideoItem.YoutubeVideoItemCreator()
    }

}
