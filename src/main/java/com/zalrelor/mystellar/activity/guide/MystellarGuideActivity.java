/*
 * Shows a two-column grid of the twelve star signs and, on a tap, forwards the tapped sign's name
 * to the next screen. initView builds the stars list from drawable and string resources, hands it
 * to GuideStarAdapter with a click callback, and attaches the adapter to rc_stars, which must
 * already have been bound by MystellarGuideActivity_ViewBinding. The callback asks BillingManager
 * whether a subscription is active to pick the route, passes the name as the "star" extra and then
 * finishes this activity.
 */
package com.zalrelor.mystellar.activity.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.activity.adapter.GuideStarAdapter;
import com.zalrelor.mystellar.foundation.app.BaseActivity;

import billing.BillingManager;
import app.model.GuideStarItem;
import app.base.router.ActivityRouter;

import java.util.ArrayList;

public class MystellarGuideActivity extends BaseActivity {

  // Bound by MystellarGuideActivity_ViewBinding.
  public RecyclerView rc_stars;
  public GuideStarAdapter adapter;
  /**
   * Twelve entries in calendar order from Aries; MainActivity builds the same list from the same
   * resources, so a name sent from here equals one of its entries.
   */
  public ArrayList<GuideStarItem> stars;



  @Override
  public void initView( Bundle savedInstanceState) {
    setContentView(R.layout.activity_guide);


    stars = new ArrayList<>();
    // Each item pairs a sign's drawable, its localized name and its date-range text; only the name
    // travels on as the "star" extra.
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_01), getString(R.string.aries), getString(R.string.mar_21_apr_19)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_02), getString(R.string.taurus), getString(R.string.apr_20_may_20) ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_03), getString(R.string.gemini), getString(R.string.may_21_jun_20) ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_04), getString(R.string.cancer), getString(R.string.jun_21_jul_22) ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_05), getString(R.string.leo), getString(R.string.jul_23_aug_22)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_06), getString(R.string.virgo), getString(R.string.aug_23_sep_22)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_07), getString(R.string.libra), getString(R.string.sep_23_oct_22)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_08), getString(R.string.scorpio), getString(R.string.oct_23_nov_21)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_09), getString(R.string.sagittarius), getString(R.string.nov_22_dec_21)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_10), getString(R.string.capricorn), getString(R.string.dec_22_jan_19)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_11), getString(R.string.aquarius), getString(R.string.jan_20_feb_18)  ));
    stars.add(new GuideStarItem(getResources().getDrawable(R.drawable.mystellar_guide_item_12), getString(R.string.pisces), getString(R.string.feb_19_mar_20)  ));



    adapter = new GuideStarAdapter(this, stars, new GuideStarAdapter.OnStarClickListener() {
      @Override
      public void onStarClick(View view, int position) {

        // Both branches send the same extra and finish; only the route differs, the main screen
        // with an active subscription and the subscribe screen without one.
        if( BillingManager.getInstance().hasActiveSubscription() ) {
          // position indexes stars directly, so the adapter's positions must follow the list
          // order.
          ActivityRouter.getInstance().navigate(".activity.main.Main",new Intent().putExtra("star",stars.get(position).name),-1);
          finish();
        }
        else {
          ActivityRouter.getInstance().navigate(".activity.subscribe.MystellarSubscribeFirst",new Intent().putExtra("star",stars.get(position).name),-1);
          finish();
        }

      }
    });

    rc_stars.setAdapter(adapter);
    // A span count of 2 lays the twelve items out as six rows of two.
    rc_stars.setLayoutManager(new GridLayoutManager(this, 2));

  }


}
