/*
 * Hosts a three-page pager and a bar of tab icons for the sign name passed in the "star" extra.
 * initView reads that extra, starts the application's data loader and rebuilds the twelve-sign
 * list to find the matching GuideStarItem. It then wires the pager to MainFragmentAdapter and a
 * MainPageChangeListener and opens on page 1. Tab taps reach onViewClick through
 * MainActivity_ViewBinding and move the pager and the icons together. Back presses pass through a
 * two-second window in onKeyDown before onBackPressed runs.
 */
package com.zalrelor.mystellar.activity.main;

import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.app.BaseActivity;
import com.zalrelor.mystellar.fragment.CompatibilityFragment;
import com.zalrelor.mystellar.fragment.MainPageFirstFragment;
import com.zalrelor.mystellar.fragment.SecretCrystalBallFragment;
import com.github.mmin18.widget.RealtimeBlurView;

import billing.BillingManager;
import app.model.GuideStarItem;
import app.ui.main.MainFragmentAdapter;
import app.ui.main.MainPageChangeListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity
{
  public ArrayList<Fragment> fragments;
  public ArrayList<GuideStarItem> stars;
  /**
   * Stays null when no entry's name equals starName; if several match, the last one wins because
   * the loop has no break.
   */
  public GuideStarItem selectedStar;

  /**
   * Replaced by the intent's "star" extra in initView; the empty default holds only before that
   * call.
   */
  public String starName = "";


  // Views bound by MainActivity_ViewBinding.
  public ViewPager pager;

  public ImageView img_icon_add;
  public ImageView img_icon_circle;
  public ImageView ll_icon_me;

  public RealtimeBlurView rbv_subscribe_view;


  public FragmentPagerAdapter pagerAdapter;


  public GuideStarItem getSelectedStar() { return selectedStar; }
  public String getStarName() { return starName; }



  /**
   * Starts at 0, so the first back press is always more than 2000 ms after it and only opens a
   * window.
   */
  public long lastBackPressTime;

  /**
   * While true, onBackPressed returns at once, even for a second press inside the window; it
   * starts false.
   */
  public boolean suppressBack = false;

  public boolean subscribed;


  public boolean isSubscribed() { return subscribed; }
  public void setSubscribed(boolean bSubscribed) { subscribed = bSubscribed; }


  // Lets other classes refresh the tab icons of the given activity.
  public static void setTabIcons(MainActivity activity, int index)
  {
    activity.updateTabIcons(index);
  }

  /**
   * Only index 0 shows the selected circle drawable; 1 and 2 set the same three images (unselected
   * circle plus the default me and home icons), and any other index changes nothing.
   */
  public final void updateTabIcons(int index)
  {


    switch (index)
    {
      case 0:

        img_icon_circle.setImageResource( R.drawable.mystellar_icon_main_circle_sel );
        ll_icon_me.setImageResource( R.drawable.mystellar_main_icon );
        img_icon_add.setImageResource( R.drawable.mystellar_subs_main_home );

        break;
      case 1:

        ll_icon_me.setImageResource( R.drawable.mystellar_main_icon );
        img_icon_add.setImageResource( R.drawable.mystellar_subs_main_home );
        img_icon_circle.setImageResource( R.drawable.mystellar_icon_main_circle );

        break;
      case 2:

        img_icon_add.setImageResource( R.drawable.mystellar_subs_main_home );
        img_icon_circle.setImageResource( R.drawable.mystellar_icon_main_circle );
        ll_icon_me.setImageResource( R.drawable.mystellar_main_icon );


        break;
    }

  }

  @Override
  public void initView(Bundle savedInstanceState)
  {

    setContentView(R.layout.activity_main);

    // EventBus accepts this registration because onAddedEvent carries @Subscribe; onDestroy
    // unregisters it.
    EventBus.getDefault().register(this);


    starName = getIntent().getStringExtra("star");
    AppApplication.instance.getDataLoader().load();



    stars = new ArrayList<>();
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


    // Matching is by display name, so it relies on starName having been built from the same string
    // resources.
    for( int i = 0; i < stars.size(); i++ ) {
      if( starName.equals( stars.get(i).name ) ){
        selectedStar = stars.get(i);
      }
    }


    fragments = new ArrayList<>();

    fragments.add(new MainPageFirstFragment());
    fragments.add(new SecretCrystalBallFragment());
    fragments.add(new CompatibilityFragment());


      pagerAdapter = new MainFragmentAdapter(this, getSupportFragmentManager());



      pager.setAdapter(pagerAdapter);
      pager.setOnPageChangeListener( new MainPageChangeListener(this) );
      // Opens on page 1 without animation; the tab icons are not set here, so they keep their
      // layout images until something calls updateTabIcons.
      pager.setCurrentItem( 1, false);


    BillingManager bm = BillingManager.getInstance();
    bm.hasActiveSubscription();

  }


  @Override
  public void onResume() {
    super.onResume();
  }


  /**
   * Maps ll_icon_circle, ll_icon_me and ll_icon_add to pages 0, 1 and 2, scrolling smoothly and
   * then setting the matching icons; a click for which isFastDoubleClick reports true is dropped.
   */
  public void onViewClick(View view)
  {
    if (isFastDoubleClick(view)) return;

    switch (view.getId())
    {

      case R.id.ll_icon_circle:

        pager.setCurrentItem(0,true);
        updateTabIcons( 0 );


        break;
      case R.id.ll_icon_me:

        pager.setCurrentItem(1,true);
        updateTabIcons( 1  );

        break;
      case R.id.ll_icon_add:

        pager.setCurrentItem(2,true);
        updateTabIcons( 2 );

        break;
    }
  }


  @Override
  public void onBackPressed() {
    if( suppressBack ) return;


    backPressHandler.handle();

  }


  @Override
  public void onDestroy()
  {
    super.onDestroy();

    EventBus.getDefault().unregister(this);
  }

  /**
   * The Object parameter lets this method receive events of every posted type, because EventBus
   * matches subscribers by supertype by default.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddedEvent(Object event)
  {
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the down action of the back key is consumed here; every other key event, including the
    // back key's up action, goes to the superclass.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
    {

      // A new window opens only once the previous one has expired; a press inside it goes back.
      // With presses at 0, 1500 and 2500 ms, the second goes back and the third opens a window.
      if ( (System.currentTimeMillis() - lastBackPressTime) > 2000 ) {
        lastBackPressTime = System.currentTimeMillis();
      } else {
        onBackPressed();
      }

      return true; // 기본동작 차단
    } else {
      return super.onKeyDown(keyCode, event);
    }

  }


}
