package app.core.common.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.widget.ActionPrompt;

import java.util.Locale;

/**
 * Shows the time left as "HH:mm:ss" in its text view each second; at the end it calls the
 * static callback.
 */
public class TextCountDownTimer extends CountDownTimer {
    public static ActionPrompt.OnContinueListener callback;

    public final TextView textView;

    public TextCountDownTimer(long millisInFuture, TextView textView) {
        super(millisInFuture, 1000);
        this.textView = textView;
    }

    public static String format(long millis) {
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        textView.setText(format(0));
        callback.onContinue();
    }
}
