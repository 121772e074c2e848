/*
 * Stand-in for Play Billing's SkuDetails: price and product id read from its JSON.
 */
package e.b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public final class j_2 {

    private final JSONObject fields;

    public j_2(String json) throws JSONException {
        this.fields = new JSONObject(json);
    }

    /** Formatted price. */
    public String a() {
        return fields.optString("price");
    }

    /** Product id (sku). */
    public String b() {
        return fields.optString("productId");
    }
}
