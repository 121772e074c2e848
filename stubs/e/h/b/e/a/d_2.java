/*
 * Stand-in for Google Mobile Ads' AdRequest and its Builder: a request carries only its (empty)
 * extras; nothing is sent anywhere.
 */
package e.h.b.e.a;

import android.os.Bundle;

public final class d_2 {

    /** The request's extras, handed to the ad that loads it. */
    public final Bundle a;

    d_2(Bundle extras) {
        this.a = extras;
    }

    /** Builder of a request. */
    public static final class a_2 {

        /** Builds the request. */
        public d_2 a() {
            return new d_2(new Bundle());
        }
    }
}
