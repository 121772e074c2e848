/*
 * Stand-in for Branch's session object: no network. Session init answers on the main looper with
 * the referring parameters read from the data URI's query (each key with its value), or with an
 * error and empty parameters when there is no data URI or no query.
 */
package g.a.b;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class e_2 {

    /** Receives the result of a session init. */
    public interface d_2 {
        void a(JSONObject referringParams, g_2 error);
    }

    private static e_2 instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private e_2() {
    }

    /** The singleton, created on first use. */
    public static synchronized e_2 i() {
        if (instance == null) {
            instance = new e_2();
        }
        return instance;
    }

    /** Starts a session for the activity opened with this data URI. */
    public void a(d_2 callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        g_2 error = null;
        if (data == null || data.isOpaque() || data.getQuery() == null) {
            error = new g_2("No referring link: the intent has no data URI with a query.");
        } else {
            try {
                for (String key : data.getQueryParameterNames()) {
                    params.put(key, data.getQueryParameter(key));
                }
            } catch (JSONException e) {
                error = new g_2(e.getMessage());
                params = new JSONObject();
            }
        }
        JSONObject answer = params;
        g_2 answerError = error;
        if (callback != null) {
            main.post(() -> callback.a(answer, answerError));
        }
    }
}
