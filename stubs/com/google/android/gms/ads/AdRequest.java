/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder: a request carries nothing; nothing is
 * sent anywhere.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    /** Builder of a request. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
