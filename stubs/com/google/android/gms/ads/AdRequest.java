// Stand-in for Google Play services' AdRequest (not served on Maven Central): no ad is asked of any server.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        /**
         * The device id is ignored here; the real builder adds it to the devices that are served
         * test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
