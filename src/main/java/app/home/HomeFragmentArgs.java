/*
 * Holds the home screen's two integer navigation arguments, tabNo and navType, each defaulting to
 * 0. fromBundle reads each key separately and uses 0 for any missing key. equals and hashCode
 * compare both fields by value.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeFragmentArgs implements NavArgs {
    public static final Companion companion = new Companion(null);
    public final int navType;
    public final int tabNo;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public HomeFragmentArgs() {
        // Mask 3 sets both bits, so this gives tabNo 0 and navType 0.
        this(0, 0, 3, null);
    }

    public HomeFragmentArgs(int tabNo, int navType) {
        this.tabNo = tabNo;
        this.navType = navType;
    }

    // Bits in mask select which arguments fall back to their default of 0.
    public HomeFragmentArgs(int tabNo, int navType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, tabNo 5, navType 7 and mask 2 give tabNo 5 and navType 0.
        this((mask & 1) != 0 ? 0 : tabNo, (mask & 2) != 0 ? 0 : navType);
    }

    public static final HomeFragmentArgs fromBundle(Bundle bundle) {
        companion.getClass();
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(HomeFragmentArgs.class.getClassLoader());
        return new HomeFragmentArgs(bundle.containsKey("tabNo") ? bundle.getInt("tabNo") : 0, bundle.containsKey("navType") ? bundle.getInt("navType") : 0);
    }

    @Override
    public final int hashCode() {
        // For example, tabNo 2 and navType 1 hash to 2 * 31 + 1 = 63.
        return (this.tabNo * 31) + this.navType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HomeFragmentArgs)) {
                return false;
            }
            HomeFragmentArgs homeFragmentArgs = (HomeFragmentArgs) obj;
            return this.tabNo == homeFragmentArgs.tabNo && this.navType == homeFragmentArgs.navType;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FragmentHomeArgs(tabNo=");
        builder.append(this.tabNo);
        builder.append(", navType=");
        builder.append(this.navType);
        builder.append(')');
        return builder.toString();
    }
}
