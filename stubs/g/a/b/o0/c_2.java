/*
 * Stand-in for Branch's BranchEvent: a logged event is recorded in memory (c_2.logged), not sent.
 */
package g.a.b.o0;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class c_2 {

    /** Every logged event, oldest first. */
    public static final List<c_2> logged = new CopyOnWriteArrayList<>();

    public final a_2 type;
    public String transactionId;
    public String description;
    public final Map<String, String> customData = new LinkedHashMap<>();

    public c_2(a_2 type) {
        this.type = type;
    }

    /** Sets the transaction id. */
    public c_2 b(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    /** Sets the description. */
    public c_2 a(String description) {
        this.description = description;
        return this;
    }

    /** Adds a custom data property. */
    public c_2 a(String key, String value) {
        customData.put(key, value);
        return this;
    }

    /** Logs the event: it is recorded in logged. */
    public void a(Context context) {
        logged.add(this);
    }
}
