/*
 * Exposes one shared instance of the empty nested Splash class.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.splash;

public final class SplashScreen {
    public static final Splash splash = new Splash();

    public static final class Splash {
    }
}
