/*
 * Video metadata from a search result, written to a Parcel by hand. The nested Thumbnails is
 * preceded by an int flag, so a missing object can be told apart from one that is present.
 */
package com.ellevo.urdu.helper.models.retrofits.youtube.channels

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Snippet(
    val channelTitle: String? = null,
    val description: String? = null,
    val publishedAt: String? = null,
    val thumbnails: Thumbnails? = null,
    val title: String? = null,
    val channelId: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * channelTitle, description, publishedAt, a 0/1 flag and the Thumbnails, then title and channelId;
     * createFromParcel reads in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(channelTitle)
        writeString(description)
        writeString(publishedAt)
        // A null Thumbnails has no object to write itself, so a lone 0 stands for it and the
        // reader skips Thumbnails.CREATOR.
        if (thumbnails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            thumbnails.writeToParcel(parcel, flags)
        }
        writeString(title)
        writeString(channelId)
    }

    class SnippetCreator : Parcelable.Creator<Snippet> {
        /**
         * Arguments are evaluated left to right, so the reads run in constructor order: three
         * strings, then the flag with any Thumbnails, then two strings. Changing the parameter
         * order would misalign them with the writes.
         */
        override fun createFromParcel(source: Parcel): Snippet = source.run {
            Snippet(
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else Thumbnails.CREATOR.createFromParcel(source),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<Snippet?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<Snippet> = Snippet.SnippetCreator()
    }
}
