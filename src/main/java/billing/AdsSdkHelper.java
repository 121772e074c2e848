/*
 * Keeps a static client created by initAds and sends named ad events through it, each with an
 * "ad_type" entry in a Bundle. initAds must run before any report or track call, because those use
 * adsClient directly. Click and impression events pass 89.99 as the numeric argument, while show
 * and load events pass 0.
 */
package billing;

import android.app.Application;
import android.os.Bundle;

import e.e.w;
import e.e.x.l_2;

public class AdsSdkHelper {

	public static l_2 adsClient;

	/**
	 * Starts at -1; TrialSubscribeCallback sets it to 1, which stops its events from being sent
	 * again.
	 */
	public static int adState = -1;

	public static void reportAdClick(String adType) {
		Bundle params = new Bundle();
		params.putString("ad_type", adType);
		adsClient.a("AdClick", 89.99D, params);
	}

	public static void reportAdImpression(String adType) {
		Bundle params = new Bundle();
		params.putString("ad_type", adType);
		adsClient.a("AdImpression", 89.99D, params);
	}

	public static void trackShow(String adType) {
		Bundle params = new Bundle();
		params.putString("ad_type", adType);
		adsClient.a("AdShow", 0D, params);
	}

	public static void trackLoad(String adType) {
		Bundle params = new Bundle();
		params.putString("ad_type", adType);
		adsClient.a("AdLoad", 0D, params);
	}

	public static void initAds(Application context) {
		e.e.i_2.i = false;
		w.d.b = true;
		w.d.d = System.currentTimeMillis();
		if (w.a.get()) {
			w.b(w.d);
		} else {
			w.d();
		}
		e.e.x.z.a_2.a((Application) e.e.i_2.l, e.e.i_2.c);
		w.e_4.b = true;
		w.e_4.d = System.currentTimeMillis();
		if (w.a.get()) {
			w.b(w.e_4);
		} else {
			w.d();
		}
		// adsClient is assigned as the last step, so it is still null until initAds has finished.
		adsClient = l_2.b(context);
	}
}
