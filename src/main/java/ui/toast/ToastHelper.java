/*
 * Shows a custom toast on the top activity, keeping at most one toast from this helper at a time.
 * showToast returns early when there is no top activity or a BaseActivity is inactive. Called off
 * the main thread, it re-posts itself to the UI thread. It then cancels the previous toast, shows
 * a new one, and schedules dismissTask to clear the reference after 2000 ms. showBottomToast
 * centres the toast horizontally, offset from the bottom by 40% of the screen height.
 */
package ui.toast;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.foundation.app.BaseActivity;

import app.main.core.common.AppHolder;
import app.base.router.ActivityRouter;
import app.base.task.BackgroundExecutor;

public class ToastHelper {
	
	/** 供静态方法使用保持引用 */
	public static ToastHelper instance;
	
	/**
	 * The toast last shown here, cancelled before a replacement is shown; null once dismissTask
	 * has run.
	 */
	public Toast toast;
	
	/**
	 * Only drops the reference; the toast itself disappears after its LENGTH_SHORT duration.
	 */
	public Runnable dismissTask = new Runnable() {
		@Override public void run() {
			toast = null;
		}
	};
	
	public static void showToast(final String text, final int gravity, final int xOffset,
	                             final int yOffset) {

		Activity activity = ActivityRouter.getInstance().getTopActivity();
		if (activity == null) {
			return;
		}
		if (activity instanceof BaseActivity) {
			BaseActivity base = (BaseActivity) activity;
			if (!base.isActive()) {
				return;
			}
		}
		
		// The whole method reruns on the UI thread, so the activity checks are repeated there
		// before any view work.
		if (Looper.getMainLooper() != Looper.myLooper()) {
			activity.runOnUiThread(new Runnable() {
				@Override public void run() {
					showToast(text, gravity, xOffset, yOffset);
				}
			});
			return;
		}
		
		// Created lazily, and only on the main thread, because this point is reached only after
		// the thread check.
		if (instance == null) {
			instance = new ToastHelper();
		}
		
		ToastHelper self = instance;
		
		if (self.toast != null) {
			self.toast.cancel();
			self.toast = null;
		}
		
		LayoutInflater inflater = LayoutInflater.from(activity);
		View toastView = inflater.inflate(R.layout.talking_pet_widget_toast_tips, null);
		TextView toastText = toastView.findViewById(R.id.toast_tips);
		Toast toast = new Toast(activity);
		
		toast.setGravity(gravity, xOffset, yOffset);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastView);
		toast.show();
		
		self.toast = toast;
		
		BackgroundExecutor executor = BackgroundExecutor.getInstance();
		// Removing before posting restarts the 2000 ms timer, so rapid calls leave only the latest
		// pending clear.
		executor.removeCallbacks(self.dismissTask);
		executor.postDelayed(self.dismissTask, 2000);
		
		toastText.setText(text);
	}
	
	public static void showBottomToast(String text) {
		Context context = AppHolder.getInstance().context;
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		int height = wm.getDefaultDisplay().getHeight();
		// For example, a screen height of 1920 gives a yOffset of (int)(1920 × 0.4f) = 768 pixels
		// from the bottom.
		showToast(text, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int) (height * 0.4f));
	}

}
