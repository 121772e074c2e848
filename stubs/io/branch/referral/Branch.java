/*
 * Stand-in for Branch's session object: no network. Session init answers on the main looper with
 * the referring parameters read from the data URI's query (each key with its value), or with an
 * error and empty parameters when there is no data URI or no query.
 */
package io.branch.referral;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public final class Branch {

    /** Receives the result of a session init. */
    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }

    private static Branch instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private Branch() {
    }

    /** The singleton, created on first use. */
    public static synchronized Branch getInstance() {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    /** Starts a session for the activity opened with this data URI. */
    public void initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = new JSONObject();
        BranchError error = null;
        if (data == null || data.isOpaque() || data.getQuery() == null) {
            error = new BranchError("No referring link: the intent has no data URI with a query.");
        } else {
            try {
                for (String key : data.getQueryParameterNames()) {
                    params.put(key, data.getQueryParameter(key));
                }
            } catch (JSONException e) {
                error = new BranchError(e.getMessage());
                params = new JSONObject();
            }
        }
        JSONObject answer = params;
        BranchError answerError = error;
        if (callback != null) {
            main.post(() -> callback.onInitFinished(answer, answerError));
        }
    }
}
