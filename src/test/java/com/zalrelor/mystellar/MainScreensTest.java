/*
 * Walks from the guide into the main screen, with or without a subscription, and checks its pages,
 * tabs, back key and menu and the screens they open: the compatibility result, the text screens
 * and the subscribe screens. openMain reaches main as a user would, using the base class's helpers
 * to follow started activities, drain background work and move the clock. The later tests build
 * MainActivity directly through mainFor and check the rules under these jobs: tab icons, the day's
 * stored ratings, pager indexes, page reuse in the dots adapter, the result score and a missing
 * text asset.
 */
package com.zalrelor.mystellar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.zalrelor.mystellar.activity.guide.MystellarGuideActivity;
import com.zalrelor.mystellar.activity.main.MainActivity;
import com.zalrelor.mystellar.activity.main.MenuFragment;
import com.zalrelor.mystellar.activity.result.CompaResultActivity;
import com.zalrelor.mystellar.activity.settings.TextActivity;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeFirstActivity;
import com.zalrelor.mystellar.activity.subscribe.MystellarSubscribeSecondActivity;
import com.zalrelor.mystellar.activity.vo.viewpager.DotsViewPagerDataBean;
import com.zalrelor.mystellar.fragment.CompatibilityFragment;
import com.zalrelor.mystellar.fragment.MainPageFirstFragment;
import com.zalrelor.mystellar.widget.RatingBar;

import app.main.core.common.AppHolder;
import app.ui.ImageTypesHolder;
import app.ui.ImageTypesPagerAdapter;
import common.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen, its pages and menu, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest extends AppTestSupport {

    /** Launcher, guide, a tap on Taurus; without a subscription the first subscribe screen leads on (its trial countdown). */
    MainActivity openMain(boolean subscriber) throws Exception {
        MystellarGuideActivity guide = launchToGuide();
        if (subscriber) buySubscription();
        // Position 1 is Taurus.
        guide.rc_stars.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_mystellar_guide_list_item_bg).performClick();
        if (!subscriber) {
            // Two back presses, with 7 s and then 61 s of clock, are what that screen needs before
            // it starts main.
            MystellarSubscribeFirstActivity first = follow(MystellarSubscribeFirstActivity.class);
            drainBackground();
            first.onBackPressed();
            advance(7000);
            first.onBackPressed();
            advance(61000);
        }
        MainActivity main = follow(MainActivity.class);
        idle();
        // Main took the sign from the intent's star extra.
        assertEquals("Taurus", main.starName);
        return main;
    }

    /**
     * Runs queued main-looper work, so clicks and transactions have taken effect.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Drags the pager by 70 % of its width: dir 1 to the next page, -1 to the previous. */
    static void swipe(ViewPager pager, int dir) {
        pager.beginFakeDrag();
        // Ten steps of 7% each make 70%; dragging by a negative amount moves toward the next page,
        // so the sign of dir is flipped; e.g. width 1000 and dir 1 gives ten drags of -70 px.
        for (int i = 0; i < 10; i++) pager.fakeDragBy(-dir * pager.getWidth() * 0.07f);
        pager.endFakeDrag();
        idle();
    }

    static int res(ImageView view) {
        // The resource id that Robolectric's shadow recorded as the drawable's source.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static String asset(String name) throws Exception {
        // Reads the whole asset as UTF-8 text, to compare with what a text screen shows.
        return CommonUtils.readStream(AppHolder.getInstance().context.getAssets().open(name), "UTF-8");
    }

    MenuFragment menu(MainActivity main) {
        // The menu is the fragment in fragment_menu; its view sits inside the DrawerLayout.
        return (MenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
    }

    @Test
    public void mainScreenPagesTabsBackAndMenu() throws Exception {
        MainActivity main = openMain(true);
        assertEquals(3, main.pager.getAdapter().getCount());
        assertEquals(1, main.pager.getCurrentItem());
        // Main has three pages and opens on page 1; the circle tab selects page 0 and the selected
        // circle icon, the add tab selects page 2, and the me tab returns to page 1.
        tap(main.findViewById(R.id.ll_icon_circle));
        assertEquals(0, main.pager.getCurrentItem());
        assertEquals(R.drawable.mystellar_icon_main_circle_sel, res(main.img_icon_circle));
        tap(main.findViewById(R.id.ll_icon_add));
        assertEquals(2, main.pager.getCurrentItem());
        assertEquals(R.drawable.mystellar_icon_main_circle, res(main.img_icon_circle));
        tap(main.ll_icon_me);
        assertEquals(1, main.pager.getCurrentItem());

        // A drag back reaches page 0, and the circle icon follows a swipe just as it follows a
        // tap.
        swipe(main.pager, -1);
        assertEquals(0, main.pager.getCurrentItem());
        assertEquals(R.drawable.mystellar_icon_main_circle_sel, res(main.img_icon_circle));

        View menuView = menu(main).getView();
        DrawerLayout drawer = (DrawerLayout) menuView.getParent();
        // Opened without animation, so isDrawerOpen is already true.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(menuView));

        // The first back key only opens a 2 s window; a second one inside it goes back.
        long before = System.currentTimeMillis();
        // The first back press, down then up, records lastBackPressTime and does not finish main.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        long window = main.lastBackPressTime;
        assertTrue(window >= before);
        assertFalse(main.isFinishing());
        // While suppressBack is set, a back down changes neither the stored time nor finishing.
        main.suppressBack = true;
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(window, main.lastBackPressTime);
        assertFalse(main.isFinishing());
        main.suppressBack = false;
        // With suppressBack cleared, the next back down falls inside the window and finishes main.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePageCutTextsLearnMoreThenWholeTextsSameValues() throws Exception {
        MainActivity main = openMain(false);
        MainPageFirstFragment home = (MainPageFirstFragment) main.fragments.get(0);
        assertSame(main.selectedStar.icon, home.img_mystellar_01.getDrawable());
        // Unsubscribed home: the lucky number is one digit, the letter one capital, the colour one
        // of four icons, and the love rating a whole number from 1 to 5.
        assertTrue(home.tv_6.getText().toString().matches("[0-9]"));
        assertTrue(home.tv_f.getText().toString().matches("[A-Z]"));
        int color = res(home.img_mystellar_yellow_icon);
        assertTrue(color == R.drawable.mystellar_red_icon || color == R.drawable.mystellar_yellow_icon
                || color == R.drawable.mystellar_blue_icon || color == R.drawable.mystellar_green_icon);
        float love = home.rsv_rate_star.getRating();
        assertTrue(love >= 1 && love <= 5 && love == (int) love);
        // Each row lights as many of its five stars as the rating stored for the day.
        SharedPreferences day = main.getSharedPreferences("Mystellar", 0);
        // Each rating is stored as a string; litStars reads the lit count from the drawable,
        // checked to within 0.01.
        assertEquals(Float.parseFloat(day.getString("love_count", "")), litStars(home.rsv_rate_star), 0.01);
        assertEquals(Float.parseFloat(day.getString("love_career", "")), litStars(home.rsv_rate_star_career), 0.01);
        assertEquals(Float.parseFloat(day.getString("love_health", "")), litStars(home.rsv_rate_star_health), 0.01);
        // Love above 3 picks if_you_have, otherwise your_ability_to; e.g. 4 picks if_you_have and
        // 3 picks your_ability_to.
        assertEquals(main.getString(love > 3 ? R.string.if_you_have : R.string.your_ability_to),
                home.tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.getText().toString());
        // Cut texts: two lines, with the learn-more link shown.
        assertEquals(2, home.tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.getMaxLines());
        assertEquals(View.VISIBLE, home.tv_health_learn_more.getVisibility());

        tap(home.tv_love_learn_more);
        // peek leaves the intent in place for follow below; learn more passes the sign on.
        Intent learn = shadowOf(app).peekNextStartedActivity();
        assertEquals("Taurus", learn.getStringExtra("star"));
        // The user subscribes; the second screen's purchase check finds it and returns to main with the sign.
        buySubscription();
        follow(MystellarSubscribeSecondActivity.class);
        drainBackground();
        MainActivity again = follow(MainActivity.class);
        idle();
        MainPageFirstFragment home2 = (MainPageFirstFragment) again.fragments.get(0);
        // After subscribing, the home page shows the same number, letter, colour and ratings, but
        // whole texts (100 max lines) and no learn-more link.
        assertEquals(home.tv_6.getText().toString(), home2.tv_6.getText().toString());
        assertEquals(home.tv_f.getText().toString(), home2.tv_f.getText().toString());
        assertEquals(color, res(home2.img_mystellar_yellow_icon));
        assertEquals(love, home2.rsv_rate_star.getRating(), 0);
        assertEquals(home.rsv_rate_star_health.getRating(), home2.rsv_rate_star_health.getRating(), 0);
        assertEquals(100, home2.tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.getMaxLines());
        assertEquals(View.GONE, home2.tv_love_learn_more.getVisibility());
    }

    @Test
    public void compatibilityThenResult() throws Exception {
        MainActivity main = openMain(false);
        tap(main.findViewById(R.id.ll_icon_add));
        CompatibilityFragment compat = (CompatibilityFragment) main.fragments.get(2);
        // Its view is made again, as when it is detached and attached.
        main.getSupportFragmentManager().beginTransaction().detach(compat).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(compat).commitNow();
        idle();
        // Once the view is remade, both pagers still hold twelve signs and start at index 1.
        assertEquals(12, compat.pagerMainImages_first.getAdapter().getCount());
        assertEquals(12, compat.pagerMainImages_second.getAdapter().getCount());
        assertEquals(1, compat.pagerMainImages_first.getCurrentItem());
        assertEquals(1, compat.pagerMainImages_second.getCurrentItem());
        View get = compat.getView().findViewById(R.id.tv_get_compatibility);

        tap(get);
        // Without a subscription, the Get button opens the second subscribe screen.
        assertEquals(MystellarSubscribeSecondActivity.class.getName(),
                shadowOf(app).peekNextStartedActivity().getComponent().getClassName());
        // The purchase is made; the second screen's purchase check records it and closes that screen.
        buySubscription();
        MystellarSubscribeSecondActivity second = follow(MystellarSubscribeSecondActivity.class);
        drainBackground();
        assertTrue(second.isFinishing());

        // Two drags forward move the first pager from 1 to 3, and one drag back moves the second
        // from 1 to 0; the result then shows Cancer and Aries with their dates and pictures.
        swipe(compat.pagerMainImages_first, 1);
        swipe(compat.pagerMainImages_first, 1);
        swipe(compat.pagerMainImages_second, -1);
        tap(get);
        CompaResultActivity result = follow(CompaResultActivity.class);
        assertEquals("Cancer", result.tv_libra.getText().toString());
        assertEquals(result.getString(R.string.jun_21_jul_22), result.tv_sep_23_oct_22.getText().toString());
        assertEquals(R.drawable.mystellar_04, res(result.img_libra_result));
        assertEquals("Aries", result.tv_scorpio.getText().toString());
        assertEquals(result.getString(R.string.mar_21_apr_19), result.tv_oct_23_nov_21.getText().toString());
        assertEquals(R.drawable.mystellar_01, res(result.img_scorpio_result));
        // The percent shown must equal the score worked out from the five bars.
        assertEquals(scoreOf(result) + "%", result.tv_progress_percents.getText().toString());
        tap(result.tv_mystellar_compa_result_back_icon);
        assertTrue(result.isFinishing());
    }

    /** The stars that a rating row shows lit: the width of its progress layer over one star's width, with five stars fitting the row. */
    static float litStars(android.widget.RatingBar bar) {
        LayerDrawable layers = (LayerDrawable) bar.getProgressDrawable();
        int star = layers.getDrawable(0).getIntrinsicWidth();
        // The row must be exactly five star widths wide and at least one star high.
        assertEquals(5 * star, layers.getBounds().width());
        assertTrue(layers.getBounds().height() >= layers.getDrawable(0).getIntrinsicHeight());
        // The level runs from 0 to 10000, so lit stars = width × level / 10000 / star; e.g. star
        // 20, width 100 and level 6000 give 100 × 6000 / 10000 / 20 = 3.
        return layers.getBounds().width() * layers.findDrawableByLayerId(android.R.id.progress).getLevel() / 10000f / star;
    }

    /** Checks each rating is a whole 1 to 5 and returns the sum over 25 as a percent. */
    static int scoreOf(CompaResultActivity result) {
        int sum = 0;
        for (RatingBar bar : new RatingBar[]{result.ratingbar, result.ratingbar_sex, result.ratingbar_family,
                result.ratingbar_friend, result.ratingbar_work}) {
            float star = bar.getRating();
            assertTrue(star >= 1 && star <= 5 && star == (int) star);
            sum += (int) star;
        }
        // Five bars of at most 5 make at most 25, so sum × 4 is the percent; e.g. 3+4+5+2+1 = 15
        // gives 60.
        return sum * 4;
    }

    @Test
    public void textScreenShowsPrivacyNoticeAndBackCloses() throws Exception {
        MainActivity main = openMain(true);
        ListView list = menu(main).listView;
        // Menu row 1 is privacy.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TextActivity text = follow(TextActivity.class);
        assertEquals("Privacy Policy", text.tv_text_title.getText().toString());
        // Privacy shows the extra privacy block and the privacy.txt text.
        assertEquals(View.VISIBLE, text.cl_privacy_policy.getVisibility());
        assertEquals(asset("privacy.txt"), ((TextView) text.findViewById(R.id.mainWords)).getText().toString());
        tap(text.findViewById(R.id.tv_ic_toolbar_back_black_pressed));
        assertTrue(text.isFinishing());
    }

    @Test
    public void menuRowsOpenTermsPrivacyAndLocationSettings() throws Exception {
        MainActivity main = openMain(true);
        MenuFragment menu = menu(main);
        ListView list = menu.listView;
        String[] labels = {"Terms of Use", "Privacy Policy", "Location"};
        int[] icons = {R.drawable.main_slide_item_b, R.drawable.main_slide_item_c, R.drawable.main_slide_item_a};
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.menu_item_text)).getText().toString());
            assertEquals(icons[i], res(row.findViewById(R.id.menu_item_icon)));
        }
        list.performItemClick(list.getChildAt(0), 0, 0);
        // A click on row 0 marks it selected in the menu adapter.
        assertEquals(0, menu.adapter.selectedPosition);
        TextActivity terms = follow(TextActivity.class);
        assertEquals("Terms of Use", terms.tv_text_title.getText().toString());
        // Terms hide the privacy block.
        assertEquals(View.GONE, terms.cl_privacy_policy.getVisibility());
        assertEquals(asset("terms.txt"), ((TextView) terms.findViewById(R.id.mainWords)).getText().toString());

        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent privacy = shadowOf(app).getNextStartedActivity();
        // The privacy row passes a string resource id in TITLE and an asset name in CONTENT.
        assertEquals(R.string.settings_title_privacy, privacy.getIntExtra("TITLE", 0));
        assertEquals("privacy.txt", privacy.getStringExtra("CONTENT"));

        list.performItemClick(list.getChildAt(2), 2, 2);
        // The location row starts the system location settings for a result.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        menu.loadMenuItems(); // as when its view is made again
        // Loading again replaces the rows rather than adding to them, so there are still 3.
        assertEquals(3, menu.listView.getAdapter().getCount());
    }

    // The rules beneath the jobs.

    MainActivity mainFor(String star) {
        // Builds main straight from an intent carrying the sign, with no guide and no purchase.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("star", star)).setup().get();
        idle();
        return main;
    }

    @Test
    public void tabIconSwitchSelectsCircleOnlyForPageZeroAndIgnoresOtherIndexes() {
        MainActivity main = mainFor("Leo");
        for (int page = 0; page < 3; page++) {
            // For pages 0 to 2, only page 0 selects the circle; the me and add icons never change.
            MainActivity.setTabIcons(main, page);
            assertEquals(page == 0 ? R.drawable.mystellar_icon_main_circle_sel : R.drawable.mystellar_icon_main_circle,
                    res(main.img_icon_circle));
            assertEquals(R.drawable.mystellar_main_icon, res(main.ll_icon_me));
            assertEquals(R.drawable.mystellar_subs_main_home, res(main.img_icon_add));
        }
        MainActivity.setTabIcons(main, 0);
        MainActivity.setTabIcons(main, 3);
        // An index of 3 leaves the icons as they were set for page 0.
        assertEquals(R.drawable.mystellar_icon_main_circle_sel, res(main.img_icon_circle));
    }

    @Test
    public void homeRatingsAbove3PickFirstTextAndTheDaysStoredValuesWin() {
        // A Lucky time of now, with fixed values, makes the home page use them: colour "2" shows
        // blue, and love 3 is not above 3, so your_ability_to is chosen.
        String time = System.currentTimeMillis() + "";
        app.getSharedPreferences("Mystellar", 0).edit().putString("Lucky time", time).putString("Lucky number", "7")
                .putString("Lucky color", "2").putString("Lucky letter", "Q").putString("love_count", "3")
                .putString("love_career", "4").putString("love_health", "1").commit();
        MainPageFirstFragment home = (MainPageFirstFragment) mainFor("Leo").fragments.get(0);
        assertEquals("7", home.tv_6.getText().toString());
        assertEquals("Q", home.tv_f.getText().toString());
        assertEquals(R.drawable.mystellar_blue_icon, res(home.img_mystellar_yellow_icon));
        assertEquals(3, home.rsv_rate_star.getRating(), 0);
        assertEquals(app.getString(R.string.your_ability_to),
                home.tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.getText().toString());
        assertEquals(app.getString(R.string.you_will_want),
                home.tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.getText().toString());
        assertEquals(app.getString(R.string.you_may_have_big),
                home.tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.getText().toString());
        // Lucky time is kept as it was, not written again.
        assertEquals(time, app.getSharedPreferences("Mystellar", 0).getString("Lucky time", ""));
    }

    @Test
    public void compatPagersEachSetOnlyTheirOwnIndexAlsoOnImageTap() {
        CompatibilityFragment compat = (CompatibilityFragment) mainFor("Leo").fragments.get(2);
        // Moving the first pager to 5 sets firstIndex only; secondIndex stays 1.
        compat.pagerMainImages_first.setCurrentItem(5, false);
        assertEquals(5, compat.firstIndex);
        assertEquals(1, compat.secondIndex);
        ImageTypesPagerAdapter second = (ImageTypesPagerAdapter) compat.pagerMainImages_second.getAdapter();
        // A tap on the image in the holder stored at (8 + 10) × 2 = 36 sets secondIndex to 8 and
        // leaves firstIndex at 5.
        tap(((ImageTypesHolder) second.holders.get((8 + 10) * 2)).imageView);
        assertEquals(8, compat.secondIndex);
        assertEquals(5, compat.firstIndex);
    }

    static String title(Object page) {
        // Reads the tv_wings text from an instantiated page.
        return ((TextView) ((View) page).findViewById(R.id.tv_wings)).getText().toString();
    }

    @Test
    public void dotsPagerAdapterReusesEachPositionsPageUntilDataSetChanged() {
        List<DotsViewPagerDataBean> items = new ArrayList<>();
        items.add(new DotsViewPagerDataBean(R.drawable.mystellar_01, "Aries", "a"));
        items.add(new DotsViewPagerDataBean(R.drawable.mystellar_02, "Taurus", "b"));
        ImageTypesPagerAdapter adapter = new ImageTypesPagerAdapter(items);
        FrameLayout container = new FrameLayout(app);
        Object first = adapter.instantiateItem(container, 0);
        Object other = adapter.instantiateItem(container, 1);
        assertEquals("Aries", title(first));
        assertEquals("Taurus", title(other));
        // destroyItem keeps the page: instantiating 0 again returns the same view with the old
        // title, even though the list has changed.
        adapter.destroyItem(container, 0, first);
        items.set(0, new DotsViewPagerDataBean(R.drawable.mystellar_03, "Gemini", "c"));
        assertSame(first, adapter.instantiateItem(container, 0));
        assertEquals("Aries", title(first));
        adapter.destroyItem(container, 0, first);
        // notifyDataSetChanged drops the kept pages, so the next instantiate builds a new view
        // that shows Gemini.
        adapter.notifyDataSetChanged();
        Object fresh = adapter.instantiateItem(container, 0);
        // The adapter's item object is the view itself.
        assertTrue(fresh != first && adapter.isViewFromObject((View) fresh, fresh));
        assertEquals("Gemini", title(fresh));
    }

    @Test
    public void resultScoreIsTheRatingSumOverTwentyFiveOnEveryDraw() {
        DotsViewPagerDataBean leo = new DotsViewPagerDataBean(R.drawable.mystellar_05, "Leo", "d");
        Intent intent = new Intent().putExtra("selectStarFirst", leo).putExtra("selectStarSecond", leo);
        CompaResultActivity result = Robolectric.buildActivity(CompaResultActivity.class, intent).setup().get();
        // Each initView run sets the ratings again; over 100 runs, the percent must match the five
        // bars every time.
        for (int n = 0; n < 100; n++) {
            result.initView(null);
            assertEquals(scoreOf(result) + "%", result.tv_progress_percents.getText().toString());
        }
    }

    @Test
    public void textScreenWithMissingAssetShowsNoText() {
        TextActivity text = Robolectric.buildActivity(TextActivity.class, new Intent()
                .putExtra("TITLE", R.string.settings_title_terms).putExtra("CONTENT", "missing.txt")).setup().get();
        // An asset that doesn't exist leaves the text empty, and the terms title hides the privacy
        // block.
        assertEquals("", ((TextView) text.findViewById(R.id.mainWords)).getText().toString());
        assertEquals(View.GONE, text.cl_privacy_policy.getVisibility());
    }
}
