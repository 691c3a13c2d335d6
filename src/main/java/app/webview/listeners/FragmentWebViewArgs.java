/*
 * Holds the arguments for the web view screen: a required completeUrl and an optional wpItem.
 * fromBundle rebuilds them from a navigation Bundle, checking keys and types as it goes. equals,
 * hashCode and toString all cover both fields together, so two argument sets with the same url and
 * item compare equal.
 */
package app.webview.listeners;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentWebViewArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);
    public final String completeUrl;
    public final WPItem wpItem;

    public static final class Companion {

        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }

    public FragmentWebViewArgs(String completeUrl, WPItem wpItem) {
        // A null url fails here with an exception, so every instance holds a non-null completeUrl,
        // which hashCode relies on.
        Intrinsics.checkNotNullParameter(completeUrl, "completeUrl");
        this.completeUrl = completeUrl;
        this.wpItem = wpItem;
    }

    public FragmentWebViewArgs(String completeUrl, WPItem wpItem, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask discards the given wpItem: mask 2 yields a null item whatever was passed,
        // while mask 0 keeps it.
        this(completeUrl, (mask & 2) != 0 ? null : wpItem);
    }

    public static FragmentWebViewArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before reading so the stored WPItem can be unpacked into the
        // app's own class.
        bundle.setClassLoader(FragmentWebViewArgs.class.getClassLoader());
        WPItem wPItem;
        // wpItem is read before completeUrl, so a bundle without completeUrl still fails even when
        // an item is present; an absent item key just leaves the item null.
        if (!bundle.containsKey("wpItem")) {
            wPItem = null;
        } else if (!Parcelable.class.isAssignableFrom(WPItem.class) && !Serializable.class.isAssignableFrom(WPItem.class)) {
            throw new UnsupportedOperationException(WPItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        } else {
            wPItem = (WPItem) bundle.get("wpItem");
        }
        if (bundle.containsKey("completeUrl")) {
            // A present key holding null is rejected separately from an absent key, each with its
            // own IllegalArgumentException.
            String string = bundle.getString("completeUrl");
            if (string != null) {
                return new FragmentWebViewArgs(string, wPItem);
            }
            throw new IllegalArgumentException("Argument \"completeUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"completeUrl\" is missing and does not have an android:defaultValue");
    }

    public final WPItem getWpItem() {
        return this.wpItem;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentWebViewArgs)) {
            return false;
        }

        FragmentWebViewArgs argumentsWebView = (FragmentWebViewArgs) other;
        return Intrinsics.areEqual(this.completeUrl, argumentsWebView.completeUrl)
                && Intrinsics.areEqual(this.wpItem, argumentsWebView.wpItem);
    }

    @Override
    public final int hashCode() {
        // The url hash times 31 plus the item hash, with 0 for a null item; with no item the
        // result is just 31 times the url hash, and equal pairs always get equal results.
        int result = this.completeUrl.hashCode() * 31;
        return result + (this.wpItem == null ? 0 : this.wpItem.hashCode());
    }

    @Override
    public final String toString() {
        return "FragmentWebViewArgs(completeUrl=" + this.completeUrl + ", wpItem=" + this.wpItem + ')';
    }
}
