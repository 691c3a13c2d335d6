/*
 * Carries one post entry's ids, counts, links and UI flags, and copies it into and out of a
 * Parcel. writeToParcel and createFromParcel must list the fields in the same order, because a
 * Parcel is read strictly in sequence. Several counters and the three flags are var, so they can
 * change after creation, and their current values are what get parcelled. StoryJSONItem's creator
 * reads nested entries through CREATOR.
 */
package com.ellevo.urdu.helper.models.retrofits.wordPressNews

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WPItem(
    var itemId: Int = 0,
    val author: Int = 0,
    val author_img: String? = null,
    val author_name: String? = null,
    val comment_count: Int = 0,
    val date_gmt: String? = null,
    val featured_img: String? = null,
    val id: Int = 0,
    var my_likes: String? = null,
    val my_permalink: String? = null,
    val my_post_type: String? = null,
    var my_shares: String? = null,
    var my_unlikes: String? = null,
    var my_views: String? = null,
    val open_inapp: String? = null,
    val site_url: String? = null,
    val thumbnail_img: String? = null,
    val title: String? = null,
    @JvmField var isLike: Boolean = false,
    @JvmField var isDisLike: Boolean = false,
    @JvmField var showSerial: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(itemId)
        out.writeInt(author)
        out.writeString(author_img)
        out.writeString(author_name)
        out.writeInt(comment_count)
        out.writeString(date_gmt)
        out.writeString(featured_img)
        out.writeInt(id)
        out.writeString(my_likes)
        out.writeString(my_permalink)
        out.writeString(my_post_type)
        out.writeString(my_shares)
        out.writeString(my_unlikes)
        out.writeString(my_views)
        out.writeString(open_inapp)
        out.writeString(site_url)
        out.writeString(thumbnail_img)
        out.writeString(title)
        // The booleans are stored as ints, 1 or 0, and the reader treats any nonzero value as
        // true.
        out.writeInt(if (isLike) 1 else 0)
        out.writeInt(if (isDisLike) 1 else 0)
        out.writeInt(if (showSerial) 1 else 0)
    }

    class WPItemCreator : Parcelable.Creator<WPItem> {

        override fun createFromParcel(parcel: Parcel): WPItem {
       // The positional arguments follow the constructor order, which matches the write order.
       // Swapping two reads of the same type, such as author_img and author_name, would silently
       // swap their values instead of failing.
       return WPItem(parcel.readInt(),parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(),parcel.readString(),parcel.readInt(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),
                isLike = parcel.readInt() != 0,
                isDisLike = parcel.readInt() != 0,
                showSerial = parcel.readInt() != 0

            )
        }

        /**
         * Returns an empty array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<WPItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WPItem> = WPItemCreator()
    }

}
