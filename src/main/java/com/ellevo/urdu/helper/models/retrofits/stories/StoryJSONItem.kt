/*
 * Holds one story, made of an optional image string, a title and a list of WPItem entries, and
 * flattens it into a Parcel and back. writeToParcel writes the image, then the item count, then
 * each item through WPItem.writeToParcel, then the title. The creator reads in that same order, so
 * the two must change together.
 */
package com.ellevo.urdu.helper.models.retrofits.stories

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

@Keep
data class StoryJSONItem(
    val story_img: String? = null,
    val items: List<WPItem>,
    val title: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(story_img)
        // The count prefix tells the creator how many item blocks to read; for example, 3 items
        // write 3 and then three WPItem blocks.
        out.writeInt(items.size)
        for (item in items)
            item.writeToParcel(out, flags)
        out.writeString(title)
    }

    class StoryJSONItemCreator : Parcelable.Creator<StoryJSONItem> {

        override fun createFromParcel(parcel: Parcel): StoryJSONItem {
            return StoryJSONItem(parcel.readString(), parcel.readInt().let { size ->
                ArrayList<WPItem>(size).also {
                    for (i in 0 until size)
                    it.add(WPItem.CREATOR.createFromParcel(parcel))
                }
            }, parcel.readString())
        }

        override fun newArray(size: Int): Array<StoryJSONItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryJSONItem> = StoryJSONItemCreator()
    }

}
