/*
 * Handles the result of fetchSubscriptions. On success it posts the first item and requests
 * details for that item's f() value, with TrialSubscribeCallback attached. It then marks
 * SubscriptionStatus active. Failed tasks are ignored.
 */
package billing;

import com.zalrelor.mystellar.app.AppApplication;

import app.base.task.Task;
import e.b.a.a.h_2;

import java.util.List;

public class SubscriptionQueryCallback implements Task.TaskCallback<List<h_2>> {
	
	public final BillingManager manager;
	
	public SubscriptionQueryCallback(BillingManager manager) {
		this.manager = manager;
	}

	@Override public void onResult(Task<List<h_2>> task) {
		if (task.isSuccess()) {
			this.manager.saveSubscription(task.result.get(0));
			if (task.isSuccess() && task.result.size() != 0){
				h_2 purchase = task.result.get(0);
				BillingHelper.instance.querySkuDetails(purchase.f()).addCallback(new TrialSubscribeCallback(purchase));
			}
			SubscriptionStatus.get(AppApplication.instance.getApplicationContext()).setActive();
		}
	}
	
}
