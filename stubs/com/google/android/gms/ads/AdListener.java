// Stand-in for Google Play services' AdListener (not served on Maven Central).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
