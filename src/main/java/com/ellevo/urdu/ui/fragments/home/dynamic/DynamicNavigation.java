/*
 * Holds only an empty companion, and the click listener reads its shared instance before it
 * navigates.
 */
package com.ellevo.urdu.ui.fragments.home.dynamic;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DynamicNavigation {

    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
