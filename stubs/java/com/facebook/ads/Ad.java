// Stand-in for Facebook Audience Network com.facebook.ads.Ad: no SDK runs here.
package com.facebook.ads;

/**
 * Declares no methods here, unlike the SDK's Ad.
 */
public interface Ad {
}
