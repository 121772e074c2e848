/*
 * Shows a daily reading page: a lucky number, colour and letter, plus love, career and health star
 * ratings (1–5), each with a matching text. Each value is drawn at random in onCreateView, but it
 * is written to the "Mystellar" SharedPrefs entry only when the stored string reads as empty. The
 * screen then shows whatever is stored, so the first draw persists across later visits. On every
 * resume the three texts are either fully expanded or cut to two lines with "learn more" links,
 * depending on BillingManager's subscription state. Those links open the subscribe screen.
 * ButterKnife bindings and the EventBus registration made when the view is created are released
 * when the view is destroyed.
 */
package com.zalrelor.mystellar.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrelor.mystellar.R;
import com.zalrelor.mystellar.activity.main.MainActivity;
import com.zalrelor.mystellar.app.AppApplication;
import com.idlestar.ratingstar.RatingStarView;

import billing.BillingManager;
import core.app.base.event.AddedEvent;
import app.lifecycle.SharedPrefs;
import app.base.router.ActivityRouter;
import core.permission.runtime.request.PermissionCallback;
import core.permission.runtime.request.PermissionRequester;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MainPageFirstFragment extends Fragment {

    public SeekBar seekBar = null;
    public MediaPlayer mediaPlayer = null;
    /**
     * Self-rescheduling progress task built in the constructor. It is handed to the handler field,
     * which is created on the thread that constructs the fragment.
     */
    public Runnable progressUpdater;
    public Handler handler = new Handler();

    /**
     * Starts true and is cleared by the first granted permission callback, so later grants in the
     * same fragment instance skip that branch.
     */
    public boolean permissionPending = true;
    public boolean recordingPeople = false;
    public boolean recordingPet = false;

    public Unbinder unbinder;
    public ImageView img_mystellar_01;
    public ImageView img_mystellar_yellow_icon;
    public TextView tv_6;
    public TextView tv_f;
    public RatingStarView rsv_rate_star;
    public TextView tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account;
    public RatingStarView rsv_rate_star_career;
    public TextView tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account;
    public RatingStarView rsv_rate_star_health;
    public TextView tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account;
    public TextView tv_love_learn_more;
    public TextView tv_career_learn_more;
    public TextView tv_health_learn_more;

    /**
     * Candidate star ratings, each 1–5. They reach the screen only when the matching SharedPrefs
     * entry is still empty.
     */
    public int loveCount, loveCareer, loveHealth;

    /**
     * Two texts per category. Index 0 is shown when the stored rating is above 3, and index 1
     * otherwise.
     */
    public String[] loveTexts;
    public String[] careerTexts;
    public String[] healthTexts;
    /**
     * Fresh random candidates on every view creation: luckyNumber is 0–9 and luckyColor is 0–3.
     * luckyColor is then overwritten with the stored value, which selects the drawable.
     */
    public int luckyNumber, luckyColor;
    public String luckyLetter;
    public MainActivity mainActivity;
    /**
     * While true, progressUpdater leaves the seek bar position alone, so a drag in progress is not
     * overwritten.
     */
    public boolean userSeeking;

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume rather than once, so the text layout follows the subscription
        // state current when the page comes back to the foreground.
        if (BillingManager.getInstance().hasActiveSubscription()) {
            setFullTextVisible(true);
        } else {
            setFullTextVisible(false);
        }
    }

    /**
     * Subscribed users see up to 100 lines per text and no "learn more" links. Everyone else gets
     * two lines plus the three links, which lead to the subscribe screen.
     */
    public final void setFullTextVisible(boolean full) {
        if (full) {
            tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setMaxLines(100);
            tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setMaxLines(100);
            tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setMaxLines(100);
            tv_love_learn_more.setVisibility(View.GONE);
            tv_career_learn_more.setVisibility(View.GONE);
            tv_health_learn_more.setVisibility(View.GONE);
        } else {
            tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setMaxLines(2);
            tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setMaxLines(2);
            tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setMaxLines(2);
            tv_love_learn_more.setVisibility(View.VISIBLE);
            tv_career_learn_more.setVisibility(View.VISIBLE);
            tv_health_learn_more.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three "learn more" ids fall through to the same navigation, and any other id is ignored.
     * The star name is read through a cast of the host, so the host must be a MainActivity.
     */
    public void onViewNewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_career_learn_more:

            case R.id.tv_health_learn_more:

            case R.id.tv_love_learn_more:
                ActivityRouter.getInstance().navigate(".activity.subscribe.MystellarSubscribeSecond",
                        new Intent().putExtra("star", ((MainActivity) getActivity()).getStarName()), -1);
                break;
            default:
                break;
        }
    }


    /**
     * Asks for microphone and external storage access through the application instance. A denial
     * does nothing, and a grant only clears permissionPending.
     */
    public void requestRecordPermission() {
        PermissionRequester.request(AppApplication.instance, new PermissionCallback() {

            @Override
            public void onDenied(String[] permissions) {
            }

            @Override
            public void onGranted(String[] permissions) {
                if (permissionPending) {
                    permissionPending = false;

                }
            }
        }, new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"});
    }


    /**
     * The runnable is created here because it posts itself again by field reference.
     */
    public MainPageFirstFragment() {
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    int mCurrentPosition = mediaPlayer.getCurrentPosition();
                    // Returning here skips the repost below, so a missing seek bar ends the loop,
                    // and so does a null mediaPlayer.
                    if (seekBar == null) return;
                    if (!userSeeking) seekBar.setProgress(mCurrentPosition);

                    long minutes = TimeUnit.MILLISECONDS.toMinutes(mCurrentPosition);
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(mCurrentPosition);
                    seconds -= TimeUnit.MINUTES.toSeconds(minutes);
                    // Reposts after 1000 ms, so while playback state exists the bar is refreshed
                    // about once a second.
                    handler.postDelayed(progressUpdater, 1000);
                }
            }
        };
    }

    /**
     * Acts only if recordingPeople is set when the runnable runs. It reveals the recording
     * container before asking for permissions.
     */
    private Runnable showPeopleRecording = new Runnable() {
        @Override
        public void run() {
            if (recordingPeople) {
                rl_voice_container_recording_people.setVisibility(View.VISIBLE);
                requestRecordPermission();
            }
        }
    };

    /**
     * Pet counterpart of showPeopleRecording, gated on recordingPet.
     */
    private Runnable showPetRecording = new Runnable() {
        @Override
        public void run() {
            if (recordingPet) {
                rl_voice_container_recording_pet.setVisibility(View.VISIBLE);
                requestRecordPermission();
            }
        }
    };

    String[] SoundFilenames = {"3956.mp3", "4139.mp3", "4286.mp3", "5052.mp3", "5618.mp3", "5627.mp3",
            "5751.mp3", "5926.mp3", "8151.mp3", "8252.mp3", "11597.mp3", "11544.mp3", "11516.mp3",
            "11177.mp3", "10668.mp3", "10402.mp3", "10240.mp3", "10242.mp3", "12110.mp3"};
    String[] extraSoundFilenames = {"4939.mp3", "4924.mp3", "4901.mp3", "4399.mp3", "4396.mp3", "4392.mp3",
            "4293.mp3", "4155.mp3", "5410.mp3", "5592.mp3", "56041.mp3", "8448.mp3", "9916.mp3",
            "10276.mp3", "10310.mp3", "10652.mp3", "10822.mp3", "11147.mp3"};
    String[] Text = {"hold it right there", "A dap and dip",
            "How is everything?", "I wish I could do something different",
            "Where did you get this food? It was yukky", "You were snoring last night.",
            "I had a nightmare.", "You left the light on.", "I have to go wash my face.",
            "It's time to eat breakfast.", "I'm still sleepy.", "I'm a night person.",
            "Did you brush your teeth?", "Sit down, please", "Change your clothes，please",
            "Open the window and air the room", "Pull up your pants", "I envy you",
            "I wasnt born yesterday", "What was your name again?"};


    private ArrayList<Object> recordings = new ArrayList<>();
    private ArrayList<Object> recordingsPets = new ArrayList<>();

    public RecyclerView rv_people_record_voice;
    public RecyclerView rv_pet_record_voice;
    public RelativeLayout rl_voice_container_recording_people;
    public RelativeLayout rl_voice_container_recording_pet;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View myView = inflater.inflate(R.layout.mystellar_fragment_main_home_container, null);
        // Registered on every view creation. onDestroyView unregisters it.
        EventBus.getDefault().register(this);


        luckyNumber = new Random().nextInt(10);
        luckyColor = new Random().nextInt(4);
        // Picks one of the 26 capitals. For example, nextInt returning 5 yields "F".
        luckyLetter = "" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ".charAt(new Random().nextInt(26));


        // nextInt(5) gives 0–4, and adding 1 shifts this to the 1–5 range of a star rating.
        loveCount = new Random().nextInt(5) + 1;
        loveCareer = new Random().nextInt(5) + 1;
        loveHealth = new Random().nextInt(5) + 1;

        // Must precede every view access below, because the generated binding is what fills the
        // view fields.
        unbinder = ButterKnife.bind(this, myView);
        loveTexts = new String[]{getActivity().getString(R.string.if_you_have), getActivity().getString(R.string.your_ability_to)};
        careerTexts = new String[]{getActivity().getString(R.string.you_will_want), getActivity().getString(R.string.you_are_likely_to_put_great)};
        healthTexts = new String[]{getActivity().getString(R.string.note_that_dieting_too), getActivity().getString(R.string.you_may_have_big)};


        // Records the first-seen time as a millisecond string once. This method never reads it
        // back.
        if ("".equals(SharedPrefs.getString(getActivity(), "Mystellar", "Lucky time"))) {
            SharedPrefs.putString(getActivity(), "Mystellar", "Lucky time", System.currentTimeMillis() + "");
        }

        // Same write-if-empty then read-back pattern as every lucky value: the stored number, not
        // this call's draw, is what tv_6 shows.
        if ("".equals(SharedPrefs.getString(getActivity(), "Mystellar", "Lucky number"))) {
            SharedPrefs.putString(getActivity(), "Mystellar", "Lucky number", luckyNumber + "");
        }
        tv_6.setText(SharedPrefs.getString(getActivity(), "Mystellar", "Lucky number") + "");

        if ("".equals(SharedPrefs.getString(getActivity(), "Mystellar", "Lucky color"))) {
            SharedPrefs.putString(getActivity(), "Mystellar", "Lucky color", luckyColor + "");
        }
        // Integer.valueOf throws NumberFormatException if the stored text is not an integer.
        luckyColor = Integer.valueOf(SharedPrefs.getString(getActivity(), "Mystellar", "Lucky color"));
        Drawable drawableColor = null;
        // A stored value outside 0–3 matches no case, leaving drawableColor null, and the icon is
        // then cleared.
        switch (luckyColor) {
            case 0:
                drawableColor = getActivity().getResources().getDrawable(R.drawable.mystellar_red_icon);
                break;
            case 1:
                drawableColor = getActivity().getResources().getDrawable(R.drawable.mystellar_yellow_icon);
                break;
            case 2:
                drawableColor = getActivity().getResources().getDrawable(R.drawable.mystellar_blue_icon);
                break;
            case 3:
                drawableColor = getActivity().getResources().getDrawable(R.drawable.mystellar_green_icon);
                break;
        }
        img_mystellar_yellow_icon.setImageDrawable(drawableColor);

        if ("".equals(SharedPrefs.getString(getActivity(), "Mystellar", "Lucky letter"))) {
            SharedPrefs.putString(getActivity(), "Mystellar", "Lucky letter", luckyLetter + "");
        }
        tv_f.setText(SharedPrefs.getString(getActivity(), "Mystellar", "Lucky letter") + "");

        if ("".equals(SharedPrefs.getString(getActivity(), "Mystellar", "love_count"))) {
            SharedPrefs.putString(getActivity(), "Mystellar", "love_count", "" + loveCount);
        }

        // Stored as text and parsed to a float for the rating view. For example, "4" becomes 4.0f,
        // which is above 3, so loveTexts[0] is chosen.
        float value = Float.valueOf(SharedPrefs.getString(getActivity(), "Mystellar", "love_count"));
        rsv_rate_star.setRating(value);

        if (value > 3) {
            tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setText(loveTexts[0]);
        } else {
            tv_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setText(loveTexts[1]);
        }

        if ("".equals(SharedPrefs.getString(getActivity(), "Mystellar", "love_career"))) {
            SharedPrefs.putString(getActivity(), "Mystellar", "love_career", "" + loveCareer);
        }

        // Same flow as love: "3" gives 3.0f, which is not above 3, so careerTexts[1] is shown.
        float valueCareer = Float.valueOf(SharedPrefs.getString(getActivity(), "Mystellar", "love_career"));
        rsv_rate_star_career.setRating(valueCareer);

        if (valueCareer > 3) {
            tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setText(careerTexts[0]);
        } else {
            tv_career_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setText(careerTexts[1]);
        }


        if ("".equals(SharedPrefs.getString(getActivity(), "Mystellar", "love_health"))) {
            SharedPrefs.putString(getActivity(), "Mystellar", "love_health", "" + loveHealth);
        }

        float valueHealth = Float.valueOf(SharedPrefs.getString(getActivity(), "Mystellar", "love_health"));
        rsv_rate_star_health.setRating(valueHealth);

        if (valueHealth > 3) {
            tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setText(healthTexts[0]);
        } else {
            tv_health_unsubscribed_users_can_still_use_this_app_there_will_be_a_charge_for_your_account.setText(healthTexts[1]);
        }


        // mainActivity stays null unless the host is a MainActivity, and the icon line below
        // dereferences it.
        if (getActivity() instanceof MainActivity) {
            mainActivity = (MainActivity) getActivity();
        }

        img_mystellar_01.setImageDrawable(mainActivity.getSelectedStar().icon);
        return myView;
    }


    @Override
    public void onDestroyView() {
        // unbind nulls every bound view field and detaches the click listeners. After this,
        // setFullTextVisible or other view access on this fragment would meet null fields until
        // the view is created again.
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddedEvent(AddedEvent event) {

    }

}
