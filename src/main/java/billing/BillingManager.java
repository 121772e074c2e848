/*
 * Wraps BillingHelper for the product key "mystellarnv8". getInstance builds the singleton,
 * initialises BillingHelper and reads the advertising id. fetchSubscriptions starts a purchase
 * with encoded headers and hands the result to SubscriptionQueryCallback. checkSubscription
 * queries existing purchases, acknowledges them, posts the first one on EventBus, and updates the
 * subscribed flag and SubscriptionStatus. hasActiveSubscription reads only BillingHelper's cached
 * purchaseMap.
 */
package billing;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zalrelor.mystellar.app.AppApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.base.task.Task;
import e.b.a.a.h_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class BillingManager {

	public static String productKey = "mystellarnv8";
	/**
	 * Set by getInstance and refreshed on each buildRequestJson call. Stays null when the
	 * advertising id lookup fails.
	 */
	public String advertisingId;

	/** 供静态方法使用保持引用 */
	public static BillingManager instance;

	/**
	 * Written only by the second callback registered in checkSubscription.
	 */
	public boolean subscribed = false;

	public boolean isSubscribed() { return subscribed; }

	/**
	 * Uses double-checked creation under the class lock. BillingHelper.init and the id lookup run
	 * only on first creation, and their exceptions are swallowed. querySkuDetails, however, runs
	 * on every call.
	 */
	public static BillingManager getInstance() {
		if (instance == null) {
			synchronized (BillingManager.class) {
				if (instance == null) {
					instance = new BillingManager();
					try {
						BillingHelper.init(AppApplication.instance,
								"YOUR_LICENSE_PUBLIC_KEY"
						);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// getAdvertisingIdInfo throws when called on the main thread or when the
						// service is unavailable; the catch leaves advertisingId null in that
						// case.
						AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AppApplication.instance);
						instance.advertisingId = info.getId();
					} catch (Exception e) {
					}
				}
			}
		}

		BillingHelper.instance.querySkuDetails(productKey);
		return instance;
	}

	public Task<List<h_2>> fetchSubscriptions(Activity activity) {
		BillingHelper manager = BillingHelper.instance;
		String key = "mystellarnv8";
		String request = buildRequestJson();
		String header1 = null;
		String header2 = "";
		// header1 stays null when there is no advertising id, while header2 is always set.
		if (!TextUtils.isEmpty(advertisingId)) {
			// For example, an id "ab-cd" becomes "abcd" before IdEncoder.encode. The bytes are
			// then Base64 encoded without padding or line breaks, and "A:" is prefixed.
			String aaid = advertisingId.replace("-", "");
			byte[] bytes = IdEncoder.encode(aaid);
			header1 = "A:" + Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP);
		}
		// Falls back to the literal "NULL" when no adChannel preference is stored, giving "C:"
		// plus Base64 of "NULL".
		String adChannel = android.preference.PreferenceManager.getDefaultSharedPreferences(AppApplication.instance).getString("adChannel", "NULL");
		header2 = "C:" + Base64.encodeToString(adChannel.getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
		Task<List<h_2>> result = manager.purchase(activity, key, request, header1, header2);
		result.addCallback(new SubscriptionQueryCallback(this));
		return result;
	}

	/**
	 * Builds {"adChannel":…,"aaid":…}. org.json drops a key whose value is null, so the result has
	 * no aaid when the id is unknown. "{}" is returned only when put throws.
	 */
	public final String buildRequestJson() {

		String adChannel = android.preference.PreferenceManager.getDefaultSharedPreferences(AppApplication.instance).getString("adChannel", "NULL");

		try {
			AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(AppApplication.instance);
			instance.advertisingId = info.getId();
		} catch (Exception e) {
		}

		JSONObject json = new JSONObject();
		try {
			json.put("adChannel", adChannel);
			json.put("aaid", advertisingId);
			return json.toString();
		} catch (Exception ignore) {
		}

		return "{}";
	}

	/**
	 * Returns true as soon as any entry in purchaseMap holds a non-empty list. No new query is
	 * made, so the answer is only as fresh as the last query.
	 */
	public boolean hasActiveSubscription() {
		boolean result = false;
		Set<Map.Entry<String, List<h_2>>> pairs = BillingHelper.instance.purchaseMap.entrySet();
		for (Map.Entry<String, List<h_2>> pair : pairs) {
			List<h_2> purchases = pair.getValue();
			if (!purchases.isEmpty()) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * The returned task is completed through mapTo: true when any entry of the queried map is
	 * non-empty, false for an empty or null map. This happens apart from the two callbacks
	 * registered below.
	 */
	public Task<Boolean> checkSubscription() {
		Task<Boolean> result = new Task<>();
		Task<Map<String, List<h_2>>> task = BillingHelper.instance.queryPurchases(false);
		// Acknowledges each entry's list with a freshly built request JSON, then posts the first
		// item of the first non-empty list.
		task.addCallback(new Task.TaskCallback<Map<String, List<h_2>>>() {
			@Override
			public void onResult(Task<Map<String, List<h_2>>> task) {
				if (task.isSuccess()) {
					boolean hasActiveSubscription = false;
					for (Map.Entry<String, List<h_2>> it : task.result.entrySet()) {
						BillingHelper.instance.acknowledgePurchases(it.getValue(), BillingManager.this.buildRequestJson());
						if (!it.getValue().isEmpty() && !hasActiveSubscription) {
							hasActiveSubscription = true;
							saveSubscription(it.getValue().get(0));
						}
					}
				}
			}
		});
		// Acknowledges and posts as above, and also sets subscribed and SubscriptionStatus for
		// each entry visited.
		task.addCallback(new Task.TaskCallback<Map<String, List<h_2>>>() {
			@Override
			public void onResult(Task<Map<String, List<h_2>>> task) {
				if (task.isSuccess()) {
					boolean hasActiveSubscription = false;
					for (Map.Entry<String, List<h_2>> it : task.result.entrySet()) {
						BillingHelper.instance.acknowledgePurchases(it.getValue(), BillingManager.this.buildRequestJson());
						if (!it.getValue().isEmpty() && !hasActiveSubscription) {
							hasActiveSubscription = true;
							saveSubscription(it.getValue().get(0));
							subscribed = true;
							Log.d("mIsSubscribed====>", subscribed + "");
							SubscriptionStatus.get(AppApplication.instance.getApplicationContext()).setActive();
						} else {
							SubscriptionStatus.get(AppApplication.instance.getApplicationContext()).setInactive();
							subscribed = false;
							Log.d("mIsSubscribed====>", subscribed + "");
						}
					}
				}
			}
		});

		task.mapTo(result, new Task.Mapper() {

			@Override
			public Object apply(Object o) {
				Map<String, List<h_2>> subscriptions = (Map<String, List<h_2>>) o;
				
				Boolean hasActiveSubscription = false;
				// A null map maps to false.
				if (subscriptions != null) {
					for (Map.Entry<String, List<h_2>> it : subscriptions.entrySet()) {
						if (!it.getValue().isEmpty()) {
							hasActiveSubscription = true;
							break;
						}
					}
				}
				return hasActiveSubscription;
			}
		});
		return result;
	}

	/**
	 * Posts the item to EventBus's default bus; nothing is stored here.
	 */
	public final void saveSubscription(h_2 item) {
		org.greenrobot.eventbus.EventBus.getDefault().post(item);
	}
}
