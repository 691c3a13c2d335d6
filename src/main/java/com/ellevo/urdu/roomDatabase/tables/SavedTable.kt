/*
 * Room entity for the "saved" table: each row is keyed by id and holds a timestamp, a post type, a
 * URL and up to three optional post payloads. It is also Parcelable. writeToParcel writes id,
 * timeStamp, postType and completeUrl, then, for each of wpItem, youtubeItem and
 * youtubePlaylistItem, a 0/1 flag followed by that item's own fields when the flag is 1. The
 * creator reads this same sequence, so the two sides must stay in step.
 */
package com.ellevo.urdu.roomDatabase.tables

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem

@Entity("saved")
@Keep
data class SavedTable (
    @PrimaryKey
    var id: String,
    var timeStamp: Long,
    var postType: String? = null,
    var completeUrl: String? = null,
    // Post Fields
    var wpItem: WPItem? = null,
    var youtubeItem: YoutubeVideoItem? = null,
    var youtubePlaylistItem: YoutubePlaylistItem? = null
    ) : Parcelable {

    override fun describeContents(): Int {
     return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(id)
        writeLong(timeStamp)
        writeString(postType)
        writeString(completeUrl)
        // For example, a row with only wpItem set writes 1, the wpItem fields, then 0 and 0.
        if(wpItem == null){
            writeInt(0)
        } else {
            writeInt(1)
            wpItem?.writeToParcel(parcel, flags)
        }
        if(youtubeItem == null){
            writeInt(0)
        } else {
            writeInt(1)
            youtubeItem?.writeToParcel(parcel, flags)
        }
        if(youtubePlaylistItem == null){
            writeInt(0)
        } else {
            writeInt(1)
            youtubePlaylistItem?.writeToParcel(parcel, flags)
        }
    }

    class SavedTableCreator: Parcelable.Creator<SavedTable> {
        override fun createFromParcel(parcel: Parcel): SavedTable =parcel.run {

            // Kotlin evaluates these arguments left to right, which pairs each readInt with the
            // flag written for the matching item.
            SavedTable(
                readString()!!,
                readLong(),
                readString(),
                readString(),
                if (readInt() == 0) null else WPItem.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else YoutubeVideoItem.CREATOR.createFromParcel(parcel),
                if (readInt() == 0) null else YoutubePlaylistItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SavedTable?> {
            return arrayOfNulls(size)
        }
    }
    companion object{
        @JvmField
        final val CREATOR: Parcelable.Creator<SavedTable> = SavedTable.SavedTableCreator()
    }

}
