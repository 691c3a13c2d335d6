/*
 * Holds the single optional navigation argument, title, for the saved-items screen. fromBundle
 * reads it from a Bundle, and equality and hashing use the title only. Both a missing key and the
 * no-argument constructor give a null title. The mask constructor lets callers choose the default
 * explicitly.
 */
package saved;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSavedArgs implements NavArgs {

    public static final Companion Companion = new Companion(null);
    public final String title;

    public FragmentSavedArgs(String titleValue) {
        this.title = titleValue;
    }

    public static final FragmentSavedArgs fromBundle(Bundle bundle) {
        // The class loader is set before anything is read from the bundle.
        bundle.setClassLoader(FragmentSavedArgs.class.getClassLoader());
        // Without the key the title is null rather than whatever getString would return for an
        // absent entry.
        return new FragmentSavedArgs(bundle.containsKey("title") ? bundle.getString("title") : null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentSavedArgs)) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two args with null titles are equal.
        return Intrinsics.areEqual(this.title, ((FragmentSavedArgs) obj).title);
    }

    @Override
    public final int hashCode() {
        String titleValue = this.title;
        if (titleValue == null) {
            // A null title hashes to 0, which stays consistent with equals treating two nulls as
            // equal.
            return 0;
        }
        return titleValue.hashCode();
    }

    @Override
    public final String toString() {
        return "FragmentSavedArgs(title=" + this.title + ')';
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public FragmentSavedArgs(String titleValue, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask selects the default. mask=1 gives null whatever titleValue is, and mask=0 keeps titleValue.
        this((mask & 1) != 0 ? null : titleValue);
    }

    public FragmentSavedArgs() {
        // Mask 1 selects the default, so this gives a null title.
        this((String) null, 1, (DefaultConstructorMarker) null);
    }
}
