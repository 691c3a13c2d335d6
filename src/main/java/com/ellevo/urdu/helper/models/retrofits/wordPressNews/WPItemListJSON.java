/*
 * Typed list of WPItem values. Its Object-typed contains, indexOf, lastIndexOf and remove answer
 * false or -1 for any other type, including null, and otherwise forward to the typed overloads
 * backed by ArrayList.
 */
package com.ellevo.urdu.helper.models.retrofits.wordPressNews;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public final class WPItemListJSON extends ArrayList<WPItem> {

    public boolean contains(WPItem element) {
        return super.contains(element);
    }


    public int indexOf(WPItem element) {
        return super.indexOf(element);
    }


    public int lastIndexOf(WPItem element) {
        return super.lastIndexOf(element);
    }



    @Override
    public WPItem remove(int index) {
        return this.removeAt(index);
    }


    public boolean contains(Object o) {
        return o instanceof WPItem ? this.contains((WPItem)o) : false;
    }


    public int indexOf(Object o) {
        return o instanceof WPItem ? this.indexOf((WPItem)o) : -1;
    }


    public int lastIndexOf(Object o) {
        return o instanceof WPItem ? this.lastIndexOf((WPItem)o) : -1;
    }


    public boolean remove(WPItem element) {
        return super.remove(element);
    }

    public boolean remove(Object o) {
        return o instanceof WPItem ? this.remove((WPItem)o) : false;
    }


    public int getSize() {
        return super.size();
    }



    public WPItem removeAt(int index) {
        return super.remove(index);
    }
    /**
     * size goes through getSize, which reads ArrayList.size directly, so the two never call each
     * other in a loop.
     */
    public int size() {
        return this.getSize();
    }



}
