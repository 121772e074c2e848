/*
 * Shows a text page. Its title comes from a string resource id in the TITLE extra, and its body is
 * read as UTF-8 from the asset path in the CONTENT extra. The privacy block is shown only when the
 * displayed title equals the privacy settings title. onNewIntent runs the same applyIntent, so a
 * reused instance redraws from the new intent.
 */
package com.zalrelor.mystellar.activity.settings;

import common.util.CommonUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.foundation.app.BaseActivity;

import app.main.core.common.AppHolder;

import java.io.InputStream;

public class TextActivity extends BaseActivity {


    public TextView tv_text_title;
    public ConstraintLayout cl_privacy_policy;

    @Override
    public void onNewIntent(Intent intent) {
        applyIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_text);
        applyIntent(getIntent());
    }

    public final void applyIntent(Intent intent) {
        if (intent.hasExtra("TITLE")) {
            tv_text_title.setText(this.getString(intent.getIntExtra("TITLE", 0)));
        }

        // Compares the title on screen, so without a TITLE extra the earlier title or the layout's
        // own title decides.
        if (tv_text_title.getText().toString().equals(this.getString(R.string.settings_title_privacy))) {
            cl_privacy_policy.setVisibility(View.VISIBLE);
        } else {
            cl_privacy_policy.setVisibility(View.GONE);
        }

        if (intent.hasExtra("CONTENT")) {
            String path = intent.getStringExtra("CONTENT");
            TextView text = findViewById(R.id.mainWords);
            // Stays null when opening or reading fails; the error is only printed, and the view is
            // then set with null.
            String input = null;
            InputStream is = null;
            try {
                is = AppHolder.getInstance().context.getAssets().open(path);
                input = CommonUtils.readStream(is, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                CommonUtils.closeQuietly(is);
            }
            text.setText(input);
        }
    }

    public void setViewClicked(View view) {
        if (isFastClick(view)) return;
        if (view.getId() == R.id.tv_ic_toolbar_back_black_pressed) {
            finish();
        }
    }
}
