package com.zalrelor.mystellar.foundation.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.base.router.ActivityRouter;

/**
 * Base of the app's dialogs: shows the layout given to the constructor over the top activity,
 * k0 wide and placed by gravity. Subclasses wire their views to onClick.
 */
public class BaseDialog extends DialogFragment implements View.OnClickListener {
    public final int layoutRes;
    public final int themeRes;
    /** Window width: a size in pixels or a ViewGroup.LayoutParams constant. */
    public int k0 = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.CENTER;

    public BaseDialog(int layoutRes, int themeRes) {
        this.layoutRes = layoutRes;
        this.themeRes = themeRes;
    }

    @Override
    public int getTheme() {
        return themeRes != 0 ? themeRes : super.getTheme();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = k0;
        params.gravity = gravity;
        applyWindowParams(params);
        window.setAttributes(params);
    }

    /**
     * Hook for subclasses to change the window parameters before they are applied.
     */
    public void applyWindowParams(WindowManager.LayoutParams params) {
    }

    /**
     * Shows this dialog over the top activity, unless it is already shown.
     */
    public void showDialog() {
        Activity top = ActivityRouter.getInstance().getTopActivity();
        if (isAdded() || !(top instanceof FragmentActivity)) return;
        show(((FragmentActivity) top).getSupportFragmentManager(), getClass().getSimpleName());
    }

    /**
     * Whether this dialog is shown under the given tag.
     */
    public boolean c(String tag) {
        return isAdded() && tag != null && tag.equals(getTag());
    }

    /**
     * A link tapped in the dialog; the base dialog handles none.
     */
    public boolean handleUrl(String url) {
        return false;
    }

    @Override
    public void onClick(View view) {
    }
}
