/*
 * Drives the crystal-ball page and the sounds pages of a subscriber's main screen, reached from
 * the guide, and checks the player rules under them. Chat checks use tap, which moves the clock
 * 600 ms before each click, and assertChat, which idles and then compares the row count and the
 * newest text. PlayerService, PlayerEventListener and the tests all share the static PlayerState
 * (current track, player, lostTimes), so resetPlayer puts the track back after each test. Other
 * tests compare span sizes with card image sizes and the main voice volume with started
 * activities.
 */
package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.player.PlayerEventListener;
import app.player.PlayerState;
import billing.BillingHelper;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalrelor.mystellar.activity.adapter.MainSecondSoundsAdapter;
import com.zalrelor.mystellar.activity.adapter.MainSecondSoundsAdapter.SubscribeFourAgeHolder;
import com.zalrelor.mystellar.activity.main.MainActivity;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeSecondActivity;
import com.zalrelor.mystellar.db.RecordItem;
import com.zalrelor.mystellar.fragment.MainSecondSoundsFragment;
import com.zalrelor.mystellar.fragment.SecretCrystalBallFragment;
import com.zalrelor.mystellar.services.PlayerService;
import common.util.CommonUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import ui.fragment.SoundsSpanSizeLookup;

/** The crystal-ball chat and the sounds pages with their player, with the rules beneath them. */
@RunWith(RobolectricTestRunner.class)
public class CrystalBallSoundsTest extends AppTestSupport {

    /**
     * PlayerState is static, so a track left by one test would carry into the next; the
     * locked-card check expects Volleyball while nothing has played.
     */
    @After
    public void resetPlayer() {
        PlayerState.currentTrack = "Volleyball";
    }

    @Test
    public void crystalBallChatAndSoundTabs() throws Exception {
        MainActivity main = openMain();
        // The crystal ball is main's second fragment, on the page main opens to.
        SecretCrystalBallFragment ball = (SecretCrystalBallFragment) main.fragments.get(1);
        RecyclerView chat = ball.getView().findViewById(R.id.recyclerview_messages);
        View start = ball.getSubscribeBgText();
        View request = ball.getRequestButton();
        assertTrue(showsPicture(ball.getRequestButton()));
        assertChat(chat, 1, R.string.hi_im_yana);
        assertTrue(shown(chat).contains("Mia"));
        tap(start); // the second prompt is not there yet
        assertChat(chat, 1, R.string.hi_im_yana);
        // After 4 s the second prompt arrives by itself; a tap then adds a row at once, and 1.5 s
        // later a fourth row follows.
        advance(4000);
        assertChat(chat, 2, R.string.let_me_see_your_future);
        tap(start);
        assertChat(chat, 3, R.string.start_now);
        advance(1500);
        assertChat(chat, 4, R.string.see_that_you_are_going);
        tap(start);
        // A third tap on start adds nothing; the request button then adds the fifth row.
        assertChat(chat, 4, R.string.see_that_you_are_going);
        tap(request);
        assertChat(chat, 5, R.string.you_need_to_get_into_the_habit);
        BillingHelper.instance.purchaseMap.clear(); // the subscription lapses
        tap(request);
        // Without a purchase, the request adds no row and opens the second subscribe screen
        // instead.
        assertChat(chat, 5, R.string.you_need_to_get_into_the_habit);
        assertEquals(MystellarSubscribeSecondActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        ViewGroup strip = ball.getView().findViewById(R.id.tabsbar_second_main);
        // The tab strip shows the two page titles; a click on the second tab moves the pager to
        // page 1, and both pages exist as child fragments.
        assertEquals("Relax\nSleep\n", shown(strip));
        ((ViewGroup) strip.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = ball.getView().findViewById(R.id.pager_second_main);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ball.getChildFragmentManager().getFragments().size());
        // Each page the adapter gives back is the fragment attached inside the pager, and its
        // position matches its index.
        for (int i = 0; i < 2; i++) {
            MainSecondSoundsFragment page = (MainSecondSoundsFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            assertEquals(pager, page.getView().getParent());
            assertEquals(i, page.position);
        }
    }

    @Test
    public void soundsPagePlaysFreeAndSubscribedCards() throws Exception {
        app.prepare();
        // The service is put into the shared PlayerState.player before the page opens.
        PlayerService service = PlayerState.player = app.getPlayerService();
        MainActivity main = openMain();
        // The owned purchases are copied before clearing, so they can be restored later to unlock
        // the cards.
        Map<String, List<e.b.a.a.h_2>> owned = new HashMap<>(BillingHelper.instance.purchaseMap);
        BillingHelper.instance.purchaseMap.clear(); // the subscription lapses
        ArrayList<RecordItem> records = records("Rain", "Ocean", "Forest");
        Bundle args = new Bundle();
        args.putParcelableArrayList("DataSounds", records);
        args.putInt("position", 0);
        MainSecondSoundsFragment page = new MainSecondSoundsFragment();
        page.setArguments(args);
        // commitNow followed by an idle lays out the RecyclerView, so all three cards are bound
        // before they are read.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView cards = page.soundsRecyclerView;
        assertEquals(3, cards.getChildCount());
        for (int i = 0; i < 3; i++) {
            SubscribeFourAgeHolder card = card(cards, i);
            assertEquals(records.get(i).key, card.tv_list_title_gray_bg.getText().toString());
            // Without a subscription only the first card is free; the others show the lock.
            assertEquals(i == 0, card.card_item_free_btn.getVisibility() == View.VISIBLE);
            assertEquals(i > 0, card.card_item_lock_btn.getVisibility() == View.VISIBLE);
        }
        card(cards, 1).card_item_icon.performClick(); // locked
        assertEquals("Volleyball", PlayerState.currentTrack);
        // A tap on a locked card changes no track, creates no Ocean player and leaves nothing
        // selected (-1).
        assertFalse(service.players.containsKey("Ocean"));
        assertEquals(-1, page.adapter.selectedPosition);

        card(cards, 0).card_item_icon.performClick();
        SimpleExoPlayer rain = service.getPlayer("Rain");
        assertEquals("Rain", PlayerState.currentTrack);
        assertTrue(rain.getPlayWhenReady());
        assertEquals("asset:///Rain.mp3", rain.getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(0, page.adapter.selectedPosition);
        service.listener.onCountdown("00:00", 0, rain); // as the service reports the end
        // A zero countdown on the current track switches it to MainVoice and clears the page's
        // selection.
        assertEquals("MainVoice", PlayerState.currentTrack);
        assertEquals(-1, page.adapter.selectedPosition); // the posted SoundsEvent reached the page

        BillingHelper.instance.purchaseMap.putAll(owned);
        shadowOf(Looper.getMainLooper()).idle();
        // With the purchases back, the third card, locked before, plays Forest.
        card(cards, 2).card_item_icon.performClick();
        assertEquals("Forest", PlayerState.currentTrack);
        assertTrue(service.getPlayer("Forest").getPlayWhenReady());
    }

    @Test
    public void spanSizesFitTheCardSizes() {
        // Eight records, so the span pattern is checked over several rows.
        MainSecondSoundsAdapter adapter = new MainSecondSoundsAdapter(app, records("a", "b", "c", "d", "e", "f", "g", "h"), 0, null);
        SoundsSpanSizeLookup lookup = new SoundsSpanSizeLookup(null);
        // column is the pixel width of one of three columns across 335 dp, and a card's span is
        // its image override width over column, rounded; e.g. if 335 dp is 1005 px, column is 335
        // and a 670-px image spans 2.
        float column = CommonUtils.dpToPx(app, 335f) / 3f;
        int used = 0;
        int rowHeight = 0;
        for (int p = 0; p < 8; p++) {
            SubscribeFourAgeHolder card = (SubscribeFourAgeHolder) adapter.createViewHolder(new FrameLayout(app), 0);
            adapter.bindViewHolder(card, p);
            // Each card gets a fresh holder bound to position p; the request kept on its image
            // view carries the override size.
            Object image = new DrawableImageViewTarget(card.card_item_icon).getRequest();
            int span = lookup.getSpanSize(p);
            int height = ReflectionHelpers.getField(image, "overrideHeight");
            assertEquals(Math.round((int) ReflectionHelpers.getField(image, "overrideWidth") / column), span);
            // used counts the spans filled in the current row of 3; each card must fit in what is
            // left, the first card of a row sets rowHeight, and used wraps to 0 once a row is
            // full, e.g. spans 1 then 2.
            assertTrue(used + span <= 3);
            rowHeight = used == 0 ? height : rowHeight;
            assertEquals(rowHeight, height); // the cards of a row are equally high
            used = (used + span) % 3;
        }
    }

    @Test
    public void countdownSwitchesOnlyTheCurrentTrackAtZero() {
        app.prepare();
        PlayerService service = PlayerState.player = app.getPlayerService();
        PlayerEventListener listener = new PlayerEventListener();
        SimpleExoPlayer rain = service.getPlayer("Rain");
        PlayerState.currentTrack = "Rain";
        listener.onCountdown("00:05", 5000, rain);
        listener.onCountdown("00:00", 0, service.getPlayer("Ocean"));
        // A countdown on the current track stores its remaining ms in lostTimes; a zero countdown
        // from another track (Ocean) leaves the current track alone.
        assertEquals(5000L, (long) PlayerState.lostTimes);
        assertEquals("Rain", PlayerState.currentTrack);
        // At zero, MainVoice and Volleyball stay current instead of switching.
        for (String track : new String[] {"MainVoice", "Volleyball"}) {
            PlayerState.currentTrack = track;
            listener.onCountdown("00:00", 0, service.getPlayer(track));
            assertEquals(track, PlayerState.currentTrack);
        }
    }

    @Test
    public void endOfTheCurrentTrackCountsDownToZeroAndSwitchesToMainVoice() {
        app.prepare();
        PlayerService service = PlayerState.player = app.getPlayerService();
        service.setListener(new PlayerEventListener());
        SimpleExoPlayer rain = service.getPlayer("Rain");
        PlayerState.currentTrack = "Rain";
        // STATE_ENDED from the current track's listener sets lostTimes to 0 and switches to
        // MainVoice, as a zero countdown does.
        service.new TrackListener(rain).onPlaybackStateChanged(Player.STATE_ENDED);
        assertEquals(0L, (long) PlayerState.lostTimes);
        assertEquals("MainVoice", PlayerState.currentTrack);
        PlayerState.currentTrack = "Volleyball";
    }

    @Test
    public void mainVoiceIsMutedWhileNoActivityIsStarted() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup(); // no player yet
        app.prepare();
        SimpleExoPlayer voice = app.getPlayerService().getPlayer("MainVoice");
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        second.pause().stop();
        // The voice stays at full volume while the first activity is still started, even though
        // that activity was started before the player existed; it is muted only when that activity
        // stops too, and comes back to 1 on restart.
        assertEquals(1f, voice.getVolume(), 0f);
        first.pause().stop();
        assertEquals(0f, voice.getVolume(), 0f);
        first.restart();
        assertEquals(1f, voice.getVolume(), 0f);
    }

    /**
     * Reaches main as a subscriber by tapping the first sign (position 0) after buySubscription,
     * and checks that main opens on page 1.
     */
    MainActivity openMain() throws Exception {
        RecyclerView signs = launchToGuide().rc_stars;
        buySubscription();
        signs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_mystellar_guide_list_item_bg).performClick();
        MainActivity main = follow(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.pager.getCurrentItem());
        return main;
    }

    static ArrayList<RecordItem> records(String... keys) {
        ArrayList<RecordItem> records = new ArrayList<>();
        for (String key : keys) {
            // Each record's three values are the key, the key plus ".night.mp3" and the key plus
            // ".png".
            records.add(new RecordItem(key, key + ".night.mp3", key + ".png"));
        }
        return records;
    }

    static SubscribeFourAgeHolder card(RecyclerView cards, int position) {
        // Null when the card at that position is not laid out.
        return (SubscribeFourAgeHolder) cards.findViewHolderForAdapterPosition(position);
    }

    /**
     * Clicks in a row end up 600 ms apart on the test clock.
     */
    static void tap(View view) {
        advance(600);
        view.performClick();
    }

    void assertChat(RecyclerView chat, int rows, int newest) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, chat.getAdapter().getItemCount());
        assertTrue(shown(chat).contains(app.getString(newest)));
    }

    /**
     * Collects text depth-first: a TextView gives its text and a newline, a ViewGroup gives its
     * children's texts in order, and any other view gives ""; e.g. a strip with tabs Relax and
     * Sleep gives "Relax\nSleep\n".
     */
    static String shown(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text += shown(((ViewGroup) view).getChildAt(i));
        }
        return text;
    }
}
