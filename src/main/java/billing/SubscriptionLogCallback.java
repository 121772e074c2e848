/*
 * Logs how a Task<Boolean> for one purchase ended. On success it also forces a SubscriptionProxy
 * to report g() as true. Failure logs include the result code for a BillingResultException, or the
 * exception message otherwise.
 */
package billing;

import android.util.Log;

import com.zalrelor.mystellar.pay.BillingResultException;

import app.base.task.Task;
import e.b.a.a.h_2;

public class SubscriptionLogCallback implements Task.TaskCallback<Boolean> {
	
	public final h_2 purchase;

	public SubscriptionLogCallback(BillingHelper billingClient, h_2 purchase) {
		this.purchase = purchase;
	}
	
	@Override
	public void onResult(Task<Boolean> task) {
		if (task.isSuccess()) {
			if (purchase instanceof SubscriptionProxy) {
				SubscriptionProxy proxy = (SubscriptionProxy) purchase;
				// After this, proxy.g() returns true regardless of the wrapped item's value.
				proxy.overridePurchased = true;
			}
			Log.d("billing", String.format("订单 %s 确认完成。", purchase.a()));
		} else if (task.isFailure()) {
			Exception exception = task.error;
			if (exception instanceof BillingResultException) {
				int code = ((BillingResultException) exception).getResultCode();
				Log.d("billing", String.format("订单 %s 确认失败。code = %d", purchase.a(), code));
			} else {
				// A null message is printed by String.format as "null".
				Log.d("billing", String.format("订单 %s 确认失败。err:%s", purchase.a(), task.error.getMessage()));
			}
		}
	}
	
}
