/*
 * Room entity for search history, keyed by the search title so that each distinct title has one
 * row, with a timestamp. It parcels as the title, then the timestamp, and the creator reads them
 * back in the same order.
 */
package com.ellevo.urdu.roomDatabase.tables

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "searchHistory")
@Keep
data class SearchTable(
    @PrimaryKey(autoGenerate = false)
    var title: String,
    var timeStamp: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeLong(timeStamp)
    }

    class SearchTableCreator: Parcelable.Creator<SearchTable> {
        override fun createFromParcel(parcel: Parcel): SearchTable {
            return parcel.run {
                SearchTable(
                    readString()!!,
                    readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<SearchTable?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTable> = SearchTableCreator()
    }
}
