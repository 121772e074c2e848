/*
 * Submits the purchase's token through the client held by BillingHelper and completes the given
 * Task. A result code of 0 sets true; any other code sets a BillingResultException carrying the
 * code and message.
 */
package billing;

import android.text.TextUtils;

import com.zalrelor.mystellar.pay.BillingResultException;

import app.base.task.Task;
import e.b.a.a.a_2;
import e.b.a.a.b_2;
import e.b.a.a.c0;
import e.b.a.a.c_2;
import e.b.a.a.d_2;
import e.b.a.a.g0;
import e.b.a.a.g_2;
import e.b.a.a.h_2;
import e.b.a.a.v;

public class PurchaseTokenRunnable implements Runnable {
	
	public final BillingHelper billingClient;
	public final h_2 purchase;
	public final Task<Boolean> callback;
	
	public PurchaseTokenRunnable(final BillingHelper billingClient, h_2 purchase, Task<Boolean> result) {
		this.billingClient = billingClient;
		this.purchase = purchase;
		this.callback = result;
	}
	
	
	@Override
	public void run() {
		// A null token throws before any request is made. An empty token passes this check and is
		// reported through the listener below instead.
		final String purchaseToken = this.purchase.d();
		if (purchaseToken == null) {
			throw new IllegalArgumentException("Purchase token must be set");
		}
		
		a_2 params = new a_2(null);
		params.a = purchaseToken;
		// Each outcome below is delivered through this listener, directly for the early failures.
		b_2 listener = new b_2() {
			@Override
			public void a(g_2 result) {
				final int code = result.a;
				if (code == 0) {
					callback.setResult(true);
				} else {
					callback.setError(new BillingResultException(code, result.b));
				}
			}
		};
		c_2 client = this.billingClient.client;
		// The client must be a d_2 instance; any other type throws ClassCastException here.
		d_2 impl = (d_2) client;
		if (impl.a()) {
			if (TextUtils.isEmpty(params.a())) {
				e.h.b.e.h.l.b_2.b("BillingClient", "Please provide a valid purchase token.");
				listener.a(v.j);
			} else if (!impl.l) {
				listener.a(v.b);
			} else if (impl.a(new c0(impl, params, listener), 30000L, new g0(listener)) == null) {
				listener.a(impl.b());
			}
		} else {
			listener.a(v.m);
		}
	}
	
}
