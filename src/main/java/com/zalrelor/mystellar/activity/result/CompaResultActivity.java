/*
 * Shows a compatibility result. Five rating bars each get a random score of one to five stars. The
 * five scores become one percentage for the progress bar and its label. Two sign entries taken
 * from the intent fill the two icons, names and date ranges. initView does all of this in one pass
 * right after setContentView and reads the public view fields directly, so those fields must
 * already be filled when it runs; the back view only closes the screen.
 */
package com.zalrelor.mystellar.activity.result;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.activity.vo.viewpager.DotsViewPagerDataBean;
import com.zalrelor.mystellar.foundation.app.BaseActivity;
import com.zalrelor.mystellar.widget.RatingBar;

import java.util.Random;

public class CompaResultActivity  extends BaseActivity {
    /**
     * Public so the separate binding class can assign them; each stays null until bound and is set
     * back to null on unbind.
     */
    public ProgressBar progressBar;
    public RatingBar ratingbar;
    public RatingBar ratingbar_sex;
    public RatingBar ratingbar_family;
    public RatingBar ratingbar_friend;
    public RatingBar ratingbar_work;
    public TextView tv_mystellar_compa_result_back_icon;
    public ImageView img_libra_result;
    public TextView tv_progress_percents;
    public ImageView img_scorpio_result;
    public TextView tv_libra;
    public TextView tv_sep_23_oct_22;
    public TextView tv_scorpio;
    public TextView tv_oct_23_nov_21;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.mystellar_activity_compatibility_result);
        // nextInt(5) yields 0 to 4, so adding one gives 1 to 5; each rating gets its own draw and
        // none depends on the chosen signs.
        float star = new Random().nextInt(5)+1;
        ratingbar.setStar(star);
        float starSex = new Random().nextInt(5)+1;
        ratingbar_sex.setStar(starSex);
        float starFamily = new Random().nextInt(5)+1;
        ratingbar_family.setStar(starFamily);
        float starFriend = new Random().nextInt(5)+1;
        ratingbar_friend.setStar(starFriend);
        float starWork = new Random().nextInt(5)+1;
        ratingbar_work.setStar(starWork);


        // Each of the five ratings (1-5 stars) contributes up to 20% of the score.
        double score = Float.valueOf(star).floatValue()/25.0+Float.valueOf(starSex).floatValue()/25.0+Float.valueOf(starFamily).floatValue()/25.0+
                Float.valueOf(starFriend).floatValue()/25.0 + Float.valueOf(starWork).floatValue()/25.0;
        // Five ratings from 1 to 5 give 20% to 100%. For example, 5, 4, 3, 2 and 1 sum to 15, and
        // 15/25 = 0.6 shows as 60%. Rounding drops the floating-point error of the sum (28% not 27%).
        int scorePercent = (int) Math.round(score*100);
        progressBar.setProgress(scorePercent);
        tv_progress_percents.setText(scorePercent+"%");

        tv_mystellar_compa_result_back_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both extras must be present under these keys: a missing one comes back null, and the
        // lines below dereference it without a check.
        DotsViewPagerDataBean selectStarFirst = getIntent().getParcelableExtra("selectStarFirst");
        DotsViewPagerDataBean selectStarSecond = getIntent().getParcelableExtra("selectStarSecond");

        img_libra_result.setImageResource(selectStarFirst.getIconRes());
        tv_libra.setText(selectStarFirst.getName());
        tv_sep_23_oct_22.setText(selectStarFirst.getDateRange());
        img_scorpio_result.setImageResource(selectStarSecond.getIconRes());
        tv_scorpio.setText(selectStarSecond.getName());
        tv_oct_23_nov_21.setText(selectStarSecond.getDateRange());

    }
}
