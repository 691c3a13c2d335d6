/*
 * Typed, parcelable list of StoryJSONItem values. The Object-typed lookup and removal methods
 * reject other types with false or -1 and forward the rest to typed overloads backed by ArrayList.
 * writeToParcel stores the item count followed by each item's own parcel data. The nested creator
 * rebuilds a list by reading that count and decoding that many items through
 * StoryJSONItem.CREATOR.
 */
package com.ellevo.urdu.helper.models.retrofits.stories;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class StoryJSON extends ArrayList<StoryJSONItem> implements Parcelable
{

    public boolean contains(StoryJSONItem element) {
        return super.contains(element);
    }


    public int indexOf(StoryJSONItem element) {
        return super.indexOf(element);
    }


    public int lastIndexOf(StoryJSONItem element) {
        return super.lastIndexOf(element);
    }



    @Override
    public StoryJSONItem remove(int index) {
        return this.removeAt(index);
    }


    public boolean contains(Object o) {
        return o instanceof StoryJSONItem ? this.contains((StoryJSONItem)o) : false;
    }


    public int indexOf(Object o) {
        return o instanceof StoryJSONItem ? this.indexOf((StoryJSONItem)o) : -1;
    }


    public int lastIndexOf(Object o) {
        return o instanceof StoryJSONItem ? this.lastIndexOf((StoryJSONItem)o) : -1;
    }


    public boolean remove(StoryJSONItem element) {
        return super.remove(element);
    }

    /**
     * A null or non-StoryJSONItem argument removes nothing and returns false, even if the list
     * holds a null.
     */
    public boolean remove(Object o) {
        return o instanceof StoryJSONItem ? this.remove((StoryJSONItem)o) : false;
    }


    public int getSize() {
        return super.size();
    }



    public StoryJSONItem removeAt(int index) {
        return super.remove(index);
    }
    public int size() {
        return this.getSize();
    }




    @Override
    public int describeContents() {
        // Zero reports no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The count goes first, then each item. createFromParcel must read exactly the same
        // data back, so both methods have to change together.
        out.writeInt(size());
        for (StoryJSONItem item : this)
            item.writeToParcel(out, flags);
    }



    public static final Parcelable.Creator<StoryJSON> CREATOR =new StoryJSONCreator();
    public static final class StoryJSONCreator implements Parcelable.Creator<StoryJSON>{
        @Override
        public StoryJSON createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads back the count written by writeToParcel, then that many items.
            StoryJSON list = new StoryJSON();
            // A zero or negative count yields an empty list. A count of 3 reads three items, in
            // the same order writeToParcel wrote them.
            for (int size = parcel.readInt(); size > 0; size--)
                list.add(StoryJSONItem.CREATOR.createFromParcel(parcel));
            return list;
        }

        @Override
        public StoryJSON[] newArray(int size) {
            // Builds typed arrays for the Parcelable machinery; every slot starts as null.
            return new StoryJSON[size];
        }
    }

}
