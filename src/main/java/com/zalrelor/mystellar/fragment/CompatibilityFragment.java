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

import app.core.base.adapter.pager.DotsPagerAdapter;
import billing.BillingManager;
import ui.fragment.FragmentPageStub;
import ui.fragment.MainImagesIndexListener;
import ui.fragment.MainImagesPageListener;
import ui.fragment.MainImagesTouchListener;
import ui.fragment.SecondImagesIndexListener;
import ui.fragment.SecondImagesPageListener;
import ui.fragment.SecondImagesPageStub;
import ui.fragment.SecondImagesTouchListener;
import app.core.base.navigation.router.ActivityRouter;
import app.core.base.widget.transformer.ImagePageTransformer;

import java.util.ArrayList;

/**
 * Two pagers show the same twelve items. firstIndex and secondIndex pick the pair sent to the
 * result screen.
 */
public class CompatibilityFragment extends Fragment {
    public FrameLayout flMainImages;
    public ClipViewPager pagerMainImages_first;
    public FrameLayout flMainImages_second;
    public ClipViewPager pagerMainImages_second;
    public ArrayList<DotsViewPagerDataBean> dataList = new ArrayList<>();
    public DotsPagerAdapter adapter;
    public int firstIndex;
    public int secondIndex;
    public Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With a null parent, the layout params of the XML root are not applied against container.
        View view = inflater.inflate(R.layout.mystellar_fragment_partner, null);
        // Binding must come first. The pager and frame fields stay null until it runs.
        unbinder = ButterKnife.bind(this, view);
        // onViewClicked reads this list by firstIndex and secondIndex, so its order and size must
        // match the second pager's list.
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_01, b(R.string.aries), b(R.string.mar_21_apr_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_02, b(R.string.taurus), b(R.string.apr_20_may_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_03, b(R.string.gemini), b(R.string.may_21_jun_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_04, b(R.string.cancer), b(R.string.jun_21_jul_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_05, b(R.string.leo), b(R.string.jul_23_aug_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_06, b(R.string.virgo), b(R.string.aug_23_sep_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_07, b(R.string.libra), b(R.string.sep_23_oct_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_08, b(R.string.scorpio), b(R.string.oct_23_nov_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_09, b(R.string.sagittarius), b(R.string.nov_22_dec_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_10, b(R.string.capricorn), b(R.string.dec_22_jan_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_11, b(R.string.aquarius), b(R.string.jan_20_feb_18)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_12, b(R.string.pisces), b(R.string.feb_19_mar_20)));
        adapter = new DotsPagerAdapter(dataList);
        adapter.pageListener = new FragmentPageStub(this);
        pagerMainImages_first.setAdapter(adapter);
        pagerMainImages_first.setSpeedScroller(300);
        // 设置切换效果
        pagerMainImages_first.a(true, new ImagePageTransformer());
        // The limit equals the item count (12), so every page stays created and the transformer
        // always has neighbours to work on.
        pagerMainImages_first.setOffscreenPageLimit(dataList.size());
        pagerMainImages_first.setPageMargin(getResources().getDimensionPixelSize(R.dimen.margin_30));
        pagerMainImages_first.setOnPageChangeListener(new MainImagesPageListener(this));
        flMainImages.setOnTouchListener(new MainImagesTouchListener(this));
        int startDiff = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        // Replaces the margin_30 value set above. 0 dp converts to 0 px on every density.
        pagerMainImages_first.setPageMargin(startDiff);
        pagerMainImages_first.a(new MainImagesIndexListener(this));
        // Both pagers start on the second item, index 1.
        pagerMainImages_first.a(1, false);

        // This local list shadows the field. Only the field list is read on click, so both lists
        // must hold the same items in the same order.
        ArrayList<DotsViewPagerDataBean> dataList = new ArrayList<>();
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_01, b(R.string.aries), b(R.string.mar_21_apr_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_02, b(R.string.taurus), b(R.string.apr_20_may_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_03, b(R.string.gemini), b(R.string.may_21_jun_20)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_04, b(R.string.cancer), b(R.string.jun_21_jul_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_05, b(R.string.leo), b(R.string.jul_23_aug_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_06, b(R.string.virgo), b(R.string.aug_23_sep_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_07, b(R.string.libra), b(R.string.sep_23_oct_22)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_08, b(R.string.scorpio), b(R.string.oct_23_nov_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_09, b(R.string.sagittarius), b(R.string.nov_22_dec_21)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_10, b(R.string.capricorn), b(R.string.dec_22_jan_19)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_11, b(R.string.aquarius), b(R.string.jan_20_feb_18)));
        dataList.add(new DotsViewPagerDataBean(R.drawable.mystellar_12, b(R.string.pisces), b(R.string.feb_19_mar_20)));

        DotsPagerAdapter adapter_first = new DotsPagerAdapter(dataList);
        adapter_first.pageListener = new SecondImagesPageStub(this);
        pagerMainImages_second.setAdapter(adapter_first);
        pagerMainImages_second.setSpeedScroller(300);
        // 设置切换效果
        pagerMainImages_second.a(true, new ImagePageTransformer());
        pagerMainImages_second.setOffscreenPageLimit(dataList.size());
        pagerMainImages_second.setPageMargin(getResources().getDimensionPixelSize(R.dimen.margin_30));
        pagerMainImages_second.setOnPageChangeListener(new SecondImagesPageListener(this));
        flMainImages_second.setOnTouchListener(new SecondImagesTouchListener(this));

        // Again 0 px, replacing the margin_30 value set just above.
        int startDiff_second = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
        pagerMainImages_second.setPageMargin(startDiff_second);
        pagerMainImages_second.a(new SecondImagesIndexListener(this));
        pagerMainImages_second.a(1, false);


        return view;
    }

    /**
     * Users without a subscription go to the subscribe screen. Only subscribers reach the result
     * screen with both chosen items.
     */
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        if (view.getId() == R.id.tv_get_compatibility) {
            if (!BillingManager.getInstance().isSubscribed()){
                ActivityRouter.getInstance().navigate(
                        ".activity.subscribe.MystellarSubscribeSecond", null, -1);
            }else {
                // An index outside 0 to 11 makes get throw IndexOutOfBoundsException.
                intent.putExtra("selectStarSecond", dataList.get(secondIndex));
                intent.putExtra("selectStarFirst", dataList.get(firstIndex));
                ActivityRouter.getInstance().navigate(".activity.result.CompaResult", intent, -1);
            }
        }
    }
    @Override
    public void u0() {
        F = true;
        // A second unbind throws IllegalStateException, so this must run exactly once per bind.
        unbinder.unbind();
    }
}
