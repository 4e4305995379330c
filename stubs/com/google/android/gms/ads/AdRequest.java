/*
 * Stand-in for the ad SDK's AdRequest (see README, stubs/). It carries nothing: no ad is
 * requested.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
