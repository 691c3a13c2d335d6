/*
 * Typed list of DynamicJSONItem values. Its Object-typed contains, indexOf, lastIndexOf and remove
 * answer false or -1 for any argument that is not a DynamicJSONItem, and otherwise forward to the
 * typed overloads, which call the ArrayList versions.
 */
package com.ellevo.urdu.helper.models.retrofits.dynamic;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class DynamicJSON extends ArrayList<DynamicJSONItem> {

    public boolean contains(DynamicJSONItem element) {
        return super.contains(element);
    }


    public int indexOf(DynamicJSONItem element) {
        return super.indexOf(element);
    }


    public int lastIndexOf(DynamicJSONItem element) {
        return super.lastIndexOf(element);
    }



    /**
     * remove(int) and removeAt both end in ArrayList.remove(int), so removing by index returns the
     * removed element and throws on an out-of-range index.
     */
    @Override
    public DynamicJSONItem remove(int index) {
        return this.removeAt(index);
    }


    /**
     * A null argument fails the instanceof test, so contains(null) is false even if the list holds
     * a null.
     */
    public boolean contains(Object o) {
        return o instanceof DynamicJSONItem ? this.contains((DynamicJSONItem)o) : false;
    }


    public int indexOf(Object o) {
        return o instanceof DynamicJSONItem ? this.indexOf((DynamicJSONItem)o) : -1;
    }


    public int lastIndexOf(Object o) {
        return o instanceof DynamicJSONItem ? this.lastIndexOf((DynamicJSONItem)o) : -1;
    }


    public boolean remove(DynamicJSONItem element) {
        return super.remove(element);
    }

    public boolean remove(Object o) {
        return o instanceof DynamicJSONItem ? this.remove((DynamicJSONItem)o) : false;
    }
    public int getSize() {
        return super.size();
    }



    public DynamicJSONItem removeAt(int index) {
        return super.remove(index);
    }
    public int size() {
        return this.getSize();
    }



}
