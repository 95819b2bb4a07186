// Stand-in for the AdMob ad request and its builder; the request carries nothing here.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The code handed to onAdFailedToLoad: no ad service answered. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
