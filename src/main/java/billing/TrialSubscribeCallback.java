/*
 * Sends a START_TRIAL event and then a SUBSCRIBE event, each built from the purchase's a() and the
 * details' a(). This happens only while AdsSdkHelper.adState is still -1. adState is set to 1
 * first, so later completions in the same process send nothing.
 */
package billing;

import com.zalrelor.mystellar.app.AppApplication;

import app.base.task.Task;
import e.b.a.a.h_2;
import e.b.a.a.j_2;

public final class TrialSubscribeCallback implements Task.TaskCallback<j_2> {

	public final h_2 purchase;

	public TrialSubscribeCallback(h_2 purchase) {
		this.purchase = purchase;
	}

	@Override
	public void onResult(Task<j_2> task) {
		if (AdsSdkHelper.adState == -1) {
			AdsSdkHelper.adState = 1;
			AppApplication app = AppApplication.instance;
			h_2 purchase = this.purchase;
			j_2 details = task.result;
			g.a.b.o0.c_2 event = new g.a.b.o0.c_2(g.a.b.o0.a_2.START_TRIAL);
			event.b(purchase.a());
			event.a(details.a());
			event.a("registrationID", "12345");
			event.a(app);
			event = new g.a.b.o0.c_2(g.a.b.o0.a_2.SUBSCRIBE);
			event.b(purchase.a());
			event.a(details.a());
			event.a("registrationID", "12345");
			event.a(app);
		}
	}
}
