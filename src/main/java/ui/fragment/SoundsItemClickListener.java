/*
 * On a sound click, decides whether the track may change. If it may, the track restarts from the
 * beginning in PlayerState.player and is marked selected in the adapter. Position 0 is always
 * allowed; other positions need a cached purchase in BillingManager or the subscribed flag on the
 * top MainActivity.
 */
package ui.fragment;

import com.zalrelor.mystellar.activity.adapter.MainSecondSoundsAdapter;
import com.zalrelor.mystellar.activity.main.MainActivity;
import com.zalrelor.mystellar.db.RecordItem;
import com.zalrelor.mystellar.fragment.MainSecondSoundsFragment;

import billing.BillingManager;
import app.base.router.ActivityRouter;
import app.player.PlayerState;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class SoundsItemClickListener implements MainSecondSoundsAdapter.SoundListener {

	public final MainSecondSoundsFragment fragment;

	public SoundsItemClickListener(MainSecondSoundsFragment fragment) {
		this.fragment = fragment;
	}

	public void onSoundClick(RecordItem item, int position) {
		boolean canChangeTone = true;
		// When only the activity flag allows the change, the flag is cleared. For example,
		// position 3 with no purchases and the flag true plays once, and the next such click is
		// refused.
		if (position != 0 && !BillingManager.getInstance().hasActiveSubscription()) {
			// The top activity must be a MainActivity; anything else throws ClassCastException.
			if (!((MainActivity) ActivityRouter.getInstance().getTopActivity()).isSubscribed()) {
				canChangeTone = false;
			} else {
				((MainActivity) ActivityRouter.getInstance().getTopActivity()).setSubscribed(false);
			}
		}
		if (canChangeTone) {
			PlayerState.currentTrack = item.getKey();
			SimpleExoPlayer mediaSource = PlayerState.player.getPlayer(PlayerState.currentTrack);
			// Seeks to 0 in the current window so the track starts from the beginning instead of
			// resuming.
			mediaSource.seekTo(mediaSource.getCurrentWindowIndex(), 0);
			PlayerState.player.play(PlayerState.currentTrack);
			this.fragment.adapter.setSelectedPosition(position);
		}
	}
}
