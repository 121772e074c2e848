package billing;

import android.app.Activity;
import android.app.Application;

import com.zalrelor.mystellar.pay.BillingResultException;

import app.base.task.BackgroundExecutor;
import app.base.task.Task;
import e.b.a.a.c_2;
import e.b.a.a.d_2;
import e.b.a.a.g_2;
import e.b.a.a.h_2;
import e.b.a.a.j_2;
import e.b.a.a.v;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Talks to the store's billing client: SKU details, the purchase flow, the owned purchases (kept
 * in purchaseMap by product) and their acknowledgement.
 */
public class BillingHelper implements d_2.PurchasesListener {

	public static BillingHelper instance;

	/** The app's licence key for the store, as BillingManager hands it in. */
	public final String licenseKey;
	public final c_2 client;
	public final Map<String, List<h_2>> purchaseMap = new HashMap<>();
	public final Map<String, j_2> skuDetails = new HashMap<>();
	public Task<List<h_2>> pendingPurchase;

	public BillingHelper(Application application, String licenseKey) {
		this.licenseKey = licenseKey;
		this.client = new d_2(application, this);
	}

	public static void init(Application application, String licenseKey) {
		instance = new BillingHelper(application, licenseKey);
	}

	/**
	 * The details of one product; known details are kept for its price.
	 */
	public Task<j_2> querySkuDetails(String sku) {
		Task<j_2> task = new Task<>();
		j_2 details = ((d_2) client).querySkuDetails(sku);
		if (details == null) {
			task.setError(new BillingResultException(v.ITEM_UNAVAILABLE.a, "No details for " + sku));
		} else {
			skuDetails.put(sku, details);
			task.setResult(details);
		}
		return task;
	}

	/**
	 * Starts the store's purchase flow; the task gets the bought purchases, or is cancelled when
	 * the user cancels.
	 */
	public Task<List<h_2>> purchase(Activity activity, String sku, String requestJson, String header1, String header2) {
		Task<List<h_2>> task = new Task<>();
		pendingPurchase = task;
		((d_2) client).launchBillingFlow(activity, sku, requestJson, header1, header2);
		return task;
	}

	@Override
	public void onPurchasesUpdated(g_2 result, List<h_2> purchases) {
		Task<List<h_2>> task = pendingPurchase;
		if (result.a == v.OK.a && purchases != null) {
			for (h_2 purchase : purchases) {
				addPurchase(purchase);
			}
		}
		if (task == null) return;
		pendingPurchase = null;
		if (result.a == v.OK.a) {
			task.setResult(purchases);
		} else if (result.a == v.USER_CANCELED.a) {
			task.cancel();
		} else {
			task.setError(new BillingResultException(result.a, result.b));
		}
	}

	/**
	 * The owned purchases by product, subscriptions or in-app products.
	 */
	public Task<Map<String, List<h_2>>> queryPurchases(boolean inApp) {
		Task<Map<String, List<h_2>>> task = new Task<>();
		d_2 billingClient = (d_2) client;
		if (!billingClient.a()) {
			task.setError(new BillingResultException(v.m.a, v.m.b));
			return task;
		}
		purchaseMap.clear();
		for (h_2 purchase : billingClient.queryPurchases(inApp ? "inapp" : "subs")) {
			try {
				addPurchase(new SubscriptionProxy(purchase, null));
			} catch (JSONException e) {
				task.setError(e);
				return task;
			}
		}
		task.setResult(new HashMap<>(purchaseMap));
		return task;
	}

	/**
	 * Acknowledges each purchase not yet acknowledged; the outcome is logged. The request JSON is
	 * not part of an acknowledgement.
	 */
	public void acknowledgePurchases(List<h_2> purchases, String requestJson) {
		for (h_2 purchase : purchases) {
			if (!purchase.g()) {
				Task<Boolean> task = new Task<>();
				task.addCallback(new SubscriptionLogCallback(this, purchase));
				BackgroundExecutor.getInstance().execute(new PurchaseTokenRunnable(this, purchase, task));
			}
		}
	}

	private void addPurchase(h_2 purchase) {
		List<h_2> list = purchaseMap.get(purchase.f());
		if (list == null) {
			list = new ArrayList<>();
			purchaseMap.put(purchase.f(), list);
		}
		list.add(purchase);
	}
}
