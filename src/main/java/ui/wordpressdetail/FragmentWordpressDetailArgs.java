/*
 * Holds the two required navigation arguments of the detail screen: a WPItem and a non-null URL
 * string. fromBundle rebuilds them from a Bundle, checking each key for presence and then for
 * null, and throws IllegalArgumentException naming the argument that failed. equals and hashCode
 * compare both fields by value.
 */
package ui.wordpressdetail;

import android.os.Bundle;
import android.os.Parcelable;

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import java.io.Serializable;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentWordpressDetailArgs implements NavArgs {
    public static final Companion Companion = new Companion(null);

    public final String completeUrl;

    public final WPItem wpItem;

    public FragmentWordpressDetailArgs(WPItem wpItem, String completeUrl) {
        Intrinsics.checkNotNullParameter(wpItem, "wpItem");
        Intrinsics.checkNotNullParameter(completeUrl, "completeUrl");
        this.wpItem = wpItem;
        this.completeUrl = completeUrl;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final FragmentWordpressDetailArgs fromBundle(Bundle bundle) {
        Companion.getClass();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read so the stored WPItem can be rebuilt with this
        // app's classes.
        bundle.setClassLoader(FragmentWordpressDetailArgs.class.getClassLoader());
        // wpItem is checked first, so a bundle missing both keys reports wpItem. completeUrl is
        // looked at only once a non-null item is found.
        if (!bundle.containsKey("wpItem")) {
            throw new IllegalArgumentException("Required argument \"wpItem\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(WPItem.class) || Serializable.class.isAssignableFrom(WPItem.class)) {
            WPItem wPItem = (WPItem) bundle.get("wpItem");
            if (wPItem != null) {
                if (!bundle.containsKey("completeUrl")) {
                    throw new IllegalArgumentException("Required argument \"completeUrl\" is missing and does not have an android:defaultValue");
                }
                String string = bundle.getString("completeUrl");
                // A key that is present but maps to null passes containsKey, yet still fails here
                // with the non-null message.
                if (string != null) {
                    return new FragmentWordpressDetailArgs(wPItem, string);
                }
                throw new IllegalArgumentException("Argument \"completeUrl\" is marked as non-null but was passed a null value.");
            } else {
                throw new IllegalArgumentException("Argument \"wpItem\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(WPItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @Override
    public final String toString() {
        return new StringBuilder("FragmentWordpressDetailArgs(wpItem=").append(wpItem).append(", completeUrl=").append(completeUrl).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentWordpressDetailArgs)) {
            return false;
        }
        FragmentWordpressDetailArgs otherArgs = (FragmentWordpressDetailArgs) other;
        if (!Intrinsics.areEqual(wpItem, otherArgs.wpItem)) {
            return false;
        }
        return Intrinsics.areEqual(completeUrl, otherArgs.completeUrl);
    }

    @Override
    public final int hashCode() {
        // Example: a wpItem hash of 2 and a URL hash of 5 give 5 + 2 * 31 = 67. Larger hashes
        // simply wrap on int overflow.
        return completeUrl.hashCode() + (wpItem.hashCode() * 31);
    }
}
