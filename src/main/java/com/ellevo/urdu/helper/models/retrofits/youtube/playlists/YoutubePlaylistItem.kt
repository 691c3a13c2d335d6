/*
 * Carries one playlist item (etag, id, kind and an optional snippet) so it can be passed through a
 * Parcel. writeToParcel writes the three strings in order, then a 0/1 flag, then the snippet's own
 * fields when the flag is 1. The creator reads the same sequence back, so the write and read order
 * must always change together.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.playlists

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class YoutubePlaylistItem(
    val etag: String? = null,
    val id: String? = null,
    val kind: String? = null,
    val snippet: Snippet? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(etag)
        writeString(id)
        writeString(kind)
        // The flag tells the reader whether snippet fields follow; 0 means nothing follows and the
        // creator yields a null snippet.
        if (snippet == null) {
            writeInt(0)
        } else {
            writeInt(1)
            snippet.writeToParcel(parcel, flags)
        }
    }
    class YoutubePlaylistItemCreator : Parcelable.Creator<YoutubePlaylistItem> {
        override fun createFromParcel(source: Parcel): YoutubePlaylistItem = source.run {
            YoutubePlaylistItem(
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else Snippet.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<YoutubePlaylistItem?> {
            return arrayOfNulls(size)
        }

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<YoutubePlaylistItem> = YoutubePlaylistItem.YoutubePlaylistItemCreator()
    }

}
