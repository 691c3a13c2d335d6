// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.AdActivity; it is never started.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
