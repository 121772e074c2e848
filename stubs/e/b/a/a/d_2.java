/*
 * Stand-in for Play Billing's BillingClient implementation: a client that is always ready and
 * holds no purchases unless a test adds them (addPurchase, addSkuDetails). A launched purchase
 * answers OK with the added purchases of that sku, otherwise USER_CANCELED. Answers reach the
 * listener on the main looper; nothing is sent anywhere.
 */
package e.b.a.a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

public final class d_2 extends c_2 {

    /** Receives the outcome of a purchase flow and purchases made outside the app. */
    public interface PurchasesListener {
        void onPurchasesUpdated(g_2 result, List<h_2> purchases);
    }

    /** Whether acknowledging purchases is supported. */
    public boolean l = true;

    /** The last launched flow: sku, payload, account id, profile id. */
    public volatile String[] lastFlow;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "billing-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    private final PurchasesListener listener;
    /** Owned purchases by sku type. */
    private final Map<String, List<h_2>> purchases = new LinkedHashMap<>();
    /** Sku details by product id. */
    private final Map<String, j_2> skuDetails = new HashMap<>();

    public d_2(Context context, PurchasesListener listener) {
        this.listener = listener;
    }

    /** Whether the client is ready: always. */
    public boolean a() {
        return true;
    }

    /**
     * Runs task on a background thread; onTimeout runs on the main looper when the task has not
     * finished after timeoutMillis. Returns null when the task cannot be scheduled.
     */
    public Future<?> a(Callable<?> task, long timeoutMillis, Runnable onTimeout) {
        Future<?> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
        main.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, timeoutMillis);
        return future;
    }

    /** The result given when a request could not be scheduled. */
    public g_2 b() {
        return v.m;
    }

    /** The owned purchases of this sku type ("subs", "inapp"). */
    public synchronized List<h_2> queryPurchases(String skuType) {
        List<h_2> owned = purchases.get(skuType);
        return owned == null ? new ArrayList<>() : new ArrayList<>(owned);
    }

    /** The details of this sku, or null when unknown. */
    public synchronized j_2 querySkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /**
     * Records the flow in lastFlow, then answers the listener on the main looper: OK with the
     * owned purchases of this sku, or USER_CANCELED with null when there are none.
     */
    public void launchBillingFlow(Activity activity, String sku, String payload, String accountId,
            String profileId) {
        lastFlow = new String[] {sku, payload, accountId, profileId};
        List<h_2> owned = purchasesOfSku(sku);
        if (owned.isEmpty()) {
            deliver(v.USER_CANCELED, null);
        } else {
            deliver(v.OK, owned);
        }
    }

    /**
     * Test hook: the client owns this purchase from now on; the listener receives it (OK) on the
     * main looper, as for a purchase made outside the app.
     */
    public void addPurchase(String skuType, h_2 purchase) {
        synchronized (this) {
            purchases.computeIfAbsent(skuType, type -> new ArrayList<>()).add(purchase);
        }
        deliver(v.OK, Collections.singletonList(purchase));
    }

    /** Test hook: querySkuDetails answers these details for their product id. */
    public synchronized void addSkuDetails(j_2 details) {
        skuDetails.put(details.b(), details);
    }

    /** Marks the owned purchase with this token acknowledged; false when none has it. */
    synchronized boolean acknowledge(String token) {
        for (List<h_2> owned : purchases.values()) {
            for (int i = 0; i < owned.size(); i++) {
                h_2 purchase = owned.get(i);
                if (token != null && token.equals(purchase.d())) {
                    if (!purchase.g() && purchase.getClass() == h_2.class) {
                        owned.set(i, acknowledgedCopy(purchase));
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private static h_2 acknowledgedCopy(h_2 purchase) {
        try {
            JSONObject json = new JSONObject(purchase.json).put("acknowledged", true);
            return new h_2(json.toString(), purchase.e());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized List<h_2> purchasesOfSku(String sku) {
        List<h_2> found = new ArrayList<>();
        for (List<h_2> owned : purchases.values()) {
            for (h_2 purchase : owned) {
                if (purchase.f().equals(sku)) {
                    found.add(purchase);
                }
            }
        }
        return found;
    }

    private void deliver(g_2 result, List<h_2> list) {
        if (listener != null) {
            main.post(() -> listener.onPurchasesUpdated(result, list));
        }
    }
}
