/*
 * Shows two carousels of the same twelve sign entries, each holding an image, a name and a date
 * range. Each carousel has its own adapter, page stub, page and index listeners, and a touch
 * listener on its frame. Both are set up in onCreateView once the bound views exist, and both open
 * on entry 1. Tapping the compatibility button sends a user without a subscription to the
 * subscription screen; otherwise the entries at firstIndex and secondIndex go into an intent for
 * the result screen. onDestroyView releases the bindings.
 */
package com.zalrelor.mystellar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.activity.vo.viewpager.DotsViewPagerDataBean;
import com.zalrelor.mystellar.widget.viewpagerutil.ClipViewPager;

import app.ui.ImageTypesPagerAdapter;
import billing.BillingManager;
import ui.fragment.FragmentPageStub;
import ui.fragment.MainImagesIndexListener;
import ui.fragment.MainImagesPageListener;
import ui.fragment.MainImagesTouchListener;
import ui.fragment.SecondImagesIndexListener;
import ui.fragment.SecondImagesPageListener;
import ui.fragment.SecondImagesPageStub;
import ui.fragment.SecondImagesTouchListener;
import app.base.router.ActivityRouter;
import app.core.base.widget.transformer.ImagePageTransformer;

import java.util.ArrayList;

public class CompatibilityFragment extends Fragment {
    public FrameLayout flMainImages;
    public ClipViewPager pagerMainImages_first;
    public FrameLayout flMainImages_second;
    public ClipViewPager pagerMainImages_second;
    public ArrayList<DotsViewPagerDataBean> dataList = new ArrayList<>();
    public ImageTypesPagerAdapter adapter;
    /**
     * Index into dataList of the first carousel's selection. It starts at 0 and is read by
     * onViewClicked, so it must stay within 0 to 11.
     */
    public int firstIndex;
    public int secondIndex;
    public Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.mystellar_fragment_partner, null);
        // Runs the generated binder, which fills the frame and pager fields and wires the button
        // to onViewClicked. Every later line depends on those fields being set, and the returned
        // Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // The fragment and this field list can outlive their view, so without the clear a second
        // onCreateView would add the twelve entries again and give 24.
        dataList.clear();
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_01, getString(R.string.aries), getString(R.string.mar_21_apr_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_02, getString(R.string.taurus), getString(R.string.apr_20_may_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_03, getString(R.string.gemini), getString(R.string.may_21_jun_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_04, getString(R.string.cancer), getString(R.string.jun_21_jul_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_05, getString(R.string.leo), getString(R.string.jul_23_aug_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_06, getString(R.string.virgo), getString(R.string.aug_23_sep_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_07, getString(R.string.libra), getString(R.string.sep_23_oct_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_08, getString(R.string.scorpio), getString(R.string.oct_23_nov_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_09, getString(R.string.sagittarius), getString(R.string.nov_22_dec_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_10, getString(R.string.capricorn), getString(R.string.dec_22_jan_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_11, getString(R.string.aquarius), getString(R.string.jan_20_feb_18)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_12, getString(R.string.pisces), getString(R.string.feb_19_mar_20)));
        adapter = new ImageTypesPagerAdapter(dataList);
        adapter.pageListener = new FragmentPageStub(this);
        pagerMainImages_first.setAdapter(adapter);
        pagerMainImages_first.setSpeedScroller(300);
        // 设置切换效果
        pagerMainImages_first.setPageTransformer(true, new ImagePageTransformer());
        // A limit of 12, the list size, keeps every page created instead of dropping pages that
        // are off screen.
        pagerMainImages_first.setOffscreenPageLimit(dataList.size());
        pagerMainImages_first.setPageMargin(getResources().getDimensionPixelSize(R.dimen.margin_30));
        pagerMainImages_first.setOnPageChangeListener(new MainImagesPageListener(this));
        flMainImages.setOnTouchListener(new MainImagesTouchListener(this));
        // applyDimension of 0 dp is 0 px on any density, so the next call replaces the margin_30
        // margin set above with no margin.
        int startDiff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        pagerMainImages_first.setPageMargin(startDiff);
        pagerMainImages_first.addOnPageChangeListener(new MainImagesIndexListener(this));
        // Opens on index 1, the second entry, with no scroll animation.
        pagerMainImages_first.setCurrentItem(1, false);

        // A new local list with the same twelve entries, hidden behind the field's name.
        // onViewClicked reads the field list for both indexes, which gives the right entries
        // because the two lists hold the same entries in the same order.
        ArrayList<DotsViewPagerDataBean> dataList = new ArrayList<>();
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_01, getString(R.string.aries), getString(R.string.mar_21_apr_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_02, getString(R.string.taurus), getString(R.string.apr_20_may_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_03, getString(R.string.gemini), getString(R.string.may_21_jun_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_04, getString(R.string.cancer), getString(R.string.jun_21_jul_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_05, getString(R.string.leo), getString(R.string.jul_23_aug_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_06, getString(R.string.virgo), getString(R.string.aug_23_sep_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_07, getString(R.string.libra), getString(R.string.sep_23_oct_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_08, getString(R.string.scorpio), getString(R.string.oct_23_nov_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_09, getString(R.string.sagittarius), getString(R.string.nov_22_dec_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_10, getString(R.string.capricorn), getString(R.string.dec_22_jan_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_11, getString(R.string.aquarius), getString(R.string.jan_20_feb_18)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_12, getString(R.string.pisces), getString(R.string.feb_19_mar_20)));

        // The second carousel gets its own adapter and stub over this list, so its pages are
        // independent of the first carousel's.
        ImageTypesPagerAdapter adapter_second = new ImageTypesPagerAdapter(dataList);
        adapter_second.pageListener = new SecondImagesPageStub(this);
        pagerMainImages_second.setAdapter(adapter_second);
        pagerMainImages_second.setSpeedScroller(300);
        // 设置切换效果
        pagerMainImages_second.setPageTransformer(true, new ImagePageTransformer());
        pagerMainImages_second.setOffscreenPageLimit(dataList.size());
        pagerMainImages_second.setPageMargin(getResources().getDimensionPixelSize(R.dimen.margin_30));
        pagerMainImages_second.setOnPageChangeListener(new SecondImagesPageListener(this));
        flMainImages_second.setOnTouchListener(new SecondImagesTouchListener(this));

        int startDiff_second = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        pagerMainImages_second.setPageMargin(startDiff_second);
        pagerMainImages_second.addOnPageChangeListener(new SecondImagesIndexListener(this));
        // Starts the second carousel on entry 1 as well.
        pagerMainImages_second.setCurrentItem(1, false);


        return view;
    }

    /**
     * Only the view with id tv_get_compatibility acts, and the binder wires only that view to this
     * method. The intent built first is used only on the subscribed path.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.tv_get_compatibility) {
            if (!BillingManager.getInstance().isSubscribed()){
                // The subscription screen opens with no extras and request code -1.
                ActivityRouter.getInstance().navigate(
                        ".activity.subscribe.MystellarSubscribeSecond", null, -1);
            }else {
                // dataList.get throws IndexOutOfBoundsException if either index is outside 0 to
                // 11.
                intent.putExtra("selectStarSecond", dataList.get(secondIndex));
                intent.putExtra("selectStarFirst", dataList.get(firstIndex));
                ActivityRouter.getInstance().navigate(".activity.result.CompaResult", intent, -1);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the button's listener; a second call throws
        // IllegalStateException from the binder.
        unbinder.unbind();
    }
}
