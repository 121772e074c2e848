/*
 * Runs a scripted chat screen above a two-page sound pager. onCreateView binds the views, styles
 * the tab strip and the animated button, builds the pager and then seeds the message list.
 * appendMessage is the single path for adding a chat line: it picks text from promptTexts for the
 * character or from startTexts for the user, adds it to the shared messages list and scrolls to
 * the end. Two opening prompts are posted, the second 4000 ms later. Tapping the subscribe text
 * when exactly two messages are present adds a user line, and that line schedules a third prompt
 * 1500 ms later; the request button adds the last prompt only with an active subscription.
 */
package com.zalrelor.mystellar.fragment;

import androidx.fragment.app.FragmentPagerAdapter;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import billing.BillingManager;
import app.shared.core.data.adapter.MessageAdapter;
import app.model.ChatMessage;
import app.model.UserInfo;
import app.player.PlayerEventListener;
import app.player.PlayerState;
import app.base.task.BackgroundExecutor;
import app.base.router.ActivityRouter;

import april.yun.JPagerSlidingTabStrip;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.foundation.app.BaseActivity;
import com.zalrelor.mystellar.services.PlayerService;
import com.zalrelor.mystellar.widget.StrokeTextView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class SecretCrystalBallFragment extends Fragment{
    JPagerSlidingTabStrip tabsbar_second_main;
    ViewPager pager;
    List<MainSecondSoundsFragment> fragments = new ArrayList<>();
    private String[] tabTitles,promptTexts,startTexts;
    SoundsPagerAdapter pagerAdapter;
    RecyclerView mRecyclerView;
    LinearLayoutManager layoutManager;
    private List<ChatMessage> messages;
    MessageAdapter messageAdapter;
    /**
     * Set to this fragment on every onCreateView and not cleared in onDestroyView.
     */
    public static SecretCrystalBallFragment instance;
    SimpleDraweeView btn_request_perssion;
    StrokeTextView st_mystellar_subscribe_first_btn_stoke;
    TextView tv_mystellar_get_subscribe_stoke_btn_bg;
    private Unbinder unbinder;

    /**
     * Both clickable views are wired here by the binding class. isFastClick drops rapid repeat
     * taps before the switch runs. The request button routes to the subscribe screen when there is
     * no active subscription, and otherwise appends character prompt 3.
     */
    public void onViewClicked(View view) {
        if (BaseActivity.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_request_perssion:
                if (!BillingManager.getInstance().hasActiveSubscription()) {
                    ActivityRouter.getInstance().navigate(".activity.subscribe.MystellarSubscribeSecond", null, -1);
                }else{
                    appendMessage(3, 2);
                }
                break;
            case R.id.tv_mystellar_get_subscribe_stoke_btn_bg:
                // Acts only while the list holds exactly two messages, normally the two opening
                // prompts. Once the user line is added the size passes 2, so later taps add
                // nothing.
                if(messages.size() ==2) {
                    appendMessage(0, 1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and detaches both click listeners; a second unbind on the
        // same binding throws IllegalStateException.
        unbinder.unbind();
    }

    public SimpleDraweeView getRequestButton() {
        return btn_request_perssion;
    }

    public StrokeTextView getSubscribeStroke() {
        return st_mystellar_subscribe_first_btn_stoke;
    }

    public TextView getSubscribeBgText() {
        return tv_mystellar_get_subscribe_stoke_btn_bg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mystellar_fragment_sleep_main_second,null);
        instance = this;
        // Must run before any bound field below is touched (button, tab strip, pager, recycler);
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this,view);
        // Character messages index promptTexts (0 to 3) and user messages index startTexts (0 to
        // 1), so these orders must match the positions passed to appendMessage.
        promptTexts = new String[]{getActivity().getResources().getString(R.string.hi_im_yana),
                getActivity().getResources().getString(R.string.let_me_see_your_future),
                getActivity().getResources().getString(R.string.see_that_you_are_going),
                getActivity().getResources().getString(R.string.you_need_to_get_into_the_habit)};
        startTexts = new String[]{getActivity().getResources().getString(R.string.start_now),
                getActivity().getResources().getString(R.string.let_me_see_your_future)};
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
        controllerBuilder.setUri(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.mystellar_subscribe_first_btn_bg)).build());
        controllerBuilder.setAutoPlayAnimations(true);
        btn_request_perssion.setController(controllerBuilder.build());
        // The frame and indicator colors are #00000000, whose alpha is 0, so neither is visible.
        tabsbar_second_main.getTabStyleDelegate().setJTabStyle(0).setNotDrawIcon(false)
                .setCornerRadio(60)
                .setTabPadding(30)
                .setFrameColor(Color.parseColor("#00000000"))
                .setShouldExpand(false)
                .setTabTextSize((int) getResources().getDimension(R.dimen.sp_20))
                .setTextColor(R.drawable.tabstripbg)
                .setFrameWidth(3)
                .setDividerPadding(0)
                .setIndicatorColor(Color.parseColor("#00000000"))
                .setIndicatorHeight(30)
                .setScrollOffset(10)
                .setTabIconGravity(Gravity.RIGHT);

        AppApplication.instance.prepare();
        setupTabs();
        PlayerService playerService = PlayerState.player;
        if (null != playerService) {
            // Replaces the player service's listener only when a service already exists; otherwise
            // nothing is attached.
            playerService.setListener(new PlayerEventListener());
        }
        initializeMessages();
        return view;
    }

    private void setupTabs() {
        // Cleared so that recreating the view rebuilds exactly two pages instead of appending
        // more.
        fragments.clear();
        for (int i = 0; i < 2; ++i) {
            MainSecondSoundsFragment f = new MainSecondSoundsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            f.setArguments(bundle);
            Bundle bundleData = new Bundle();
            ArrayList<Parcelable> list = new ArrayList<Parcelable>();
            if (i == 0){
                list.clear();
                bundleData.putParcelableArrayList("DataSounds", list);
            }else if(i == 1){
                list.clear();
                bundleData.putParcelableArrayList("DataSounds", list);
            }
            // putAll copies "position" into bundleData, so the second setArguments, which replaces
            // the first, still carries both keys.
            bundleData.putAll(bundle);
            f.setArguments(bundleData);
            fragments.add(f);
        }
        // getCount uses this array's length while getItem indexes the two-item fragments list, so
        // R.array.tabs may hold at most two titles.
        tabTitles = getResources().getStringArray(R.array.tabs);
        // The child fragment manager keeps the page fragments scoped to this fragment.
        pagerAdapter = new SoundsPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        // Converts 4 dp to pixels, for example 8 px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // The adapter is set before binding so the strip can read titles through getPageTitle.
        tabsbar_second_main.bindViewPager(pager);
        tabsbar_second_main.notifyDataSetChanged();
    }

    /**
     * Must run before any click, since onViewClicked reads messages.size(). Sets up a vertical
     * list with dividers and 1000 ms add and remove animations, then starts the scripted greeting.
     */
    private void initializeMessages() {
        messages = new ArrayList<ChatMessage>();
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        messageAdapter = new MessageAdapter(getActivity());
        mRecyclerView.setAdapter(messageAdapter);


        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(1000L);
        itemAnimator.setRemoveDuration(1000L);
        mRecyclerView.setItemAnimator(itemAnimator);

        appendMessage(0, 2);
        BackgroundExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                appendMessage(1, 2);
            }
        }, 4000);
    }

    // msgFrom: 2 for a message of the chat character, 1 for a message of the user
    private void appendMessage(final int position, int msgFrom) {
        // Builds one ChatMessage. For msgFrom 2 it attaches a UserInfo with a fixed nickname and
        // takes promptTexts[position]; any other value takes startTexts[position]. The message is
        // then appended and shown.
        ChatMessage messageBean = new ChatMessage();
        messageBean.from = msgFrom;
        if (messageBean.from == 2) {
            UserInfo userInfo = new UserInfo();
            userInfo.nickName = "Mia";
            messageBean.userInfo = userInfo;
        }
        Math.random();
        Math.random();

        if (messageBean.from == 2) {
            messageBean.msgContent = promptTexts[position];
        }else{
           messageBean.msgContent = startTexts[position];
           if (position == 0){
               try {
                   // A user line at position 0 chains the conversation: 1500 ms later character
                   // prompt 2 is appended.
                   BackgroundExecutor.getInstance().postDelayed(new Runnable() {
                       @Override
                       public void run() {
                           appendMessage(2, 2);

                       }
                   }, 1500);
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }

        }

        messages.add(messageBean);
        int lastIndex = messages.size() - 1;
        // The adapter shares this same list reference, so every later add is visible to it.
        messageAdapter.data = messages;
        // lastIndex is the new message's slot; for example, after the third add it is 2.
        messageAdapter.notifyItemChanged(lastIndex);
        mRecyclerView.scrollToPosition(messageAdapter.getItemCount() - 1);
    }

    /**
     * Titles and count come from tabTitles, and pages come from the fragments list at the same
     * index.
     */
    class SoundsPagerAdapter extends FragmentPagerAdapter {

        public SoundsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
