package app.activity.adapter;

import android.view.View;

import com.zalrelor.mystellar.activity.adapter.GuideStarAdapter;

/**
 * Hands a tap on a guide row to the adapter's listener with the row's position.
 */
public class GuideStarClickListener implements View.OnClickListener {
    public final GuideStarAdapter adapter;
    public final int position;

    public GuideStarClickListener(GuideStarAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onStarClick(view, position);
    }
}
