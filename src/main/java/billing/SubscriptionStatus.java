/*
 * Stores a single active flag in a private preferences file, and each call to get builds a new
 * wrapper over that file.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the subscription is active, kept in preferences.
 */
public class SubscriptionStatus {
	public static final String PREFS = "subscription_status";
	public static final String KEY_ACTIVE = "active";

	public final SharedPreferences prefs;

	public SubscriptionStatus(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static SubscriptionStatus get(Context context) {
		return new SubscriptionStatus(context);
	}

	public void setActive() {
		// apply writes to disk in the background, so the call returns before the value is saved,
		// but later reads in this process already see it.
		prefs.edit().putBoolean(KEY_ACTIVE, true).apply();
	}

	public void setInactive() {
		prefs.edit().putBoolean(KEY_ACTIVE, false).apply();
	}
}
