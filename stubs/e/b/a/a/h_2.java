/*
 * Stand-in for Play Billing's Purchase: its fields are read from the purchase JSON (orderId,
 * packageName, purchaseState, purchaseToken, productId, acknowledged); the signature is given
 * apart.
 */
package e.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class h_2 {

    final String json;
    private final String signature;
    private final JSONObject fields;

    public h_2(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.fields = new JSONObject(json);
    }

    /** Order id. */
    public String a() {
        return fields.optString("orderId");
    }

    /** Package name. */
    public String b() {
        return fields.optString("packageName");
    }

    /** Purchase state, as the JSON gives it. */
    public int c() {
        return fields.optInt("purchaseState");
    }

    /** Purchase token. */
    public String d() {
        return fields.optString("purchaseToken");
    }

    /** Signature. */
    public String e() {
        return signature;
    }

    /** Product id (sku). */
    public String f() {
        return fields.optString("productId");
    }

    /** Whether the purchase is acknowledged. */
    public boolean g() {
        return fields.optBoolean("acknowledged", false);
    }

    /** Equal when the JSON texts are equal (read through toString, so wrappers compare alike). */
    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return "Purchase " + json;
    }
}
