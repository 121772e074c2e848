/*
 * Receives PlayerService callbacks but acts only on the countdown one. When the track named in
 * PlayerState.currentTrack counts down to zero, it switches currentTrack to MainVoice and posts a
 * SoundsEvent on the default EventBus. The other callbacks do nothing apart from logging the
 * duration text.
 */
package app.player;

import android.util.Log;

import app.event.SoundsEvent;

import com.zalrelor.mystellar.services.PlayerService;

import com.google.android.exoplayer2.SimpleExoPlayer;

import org.greenrobot.eventbus.EventBus;

/**
 * Player event listener.
 *
 */
public final class PlayerEventListener implements PlayerService.PlayerCallback
{
	public void onBufferingStart(long progress, SimpleExoPlayer track)
	{
	}

	public void onBufferingEnd(long progress, SimpleExoPlayer track)
	{
	}

	public void onDurationText(String durationTimeString, long progress, SimpleExoPlayer track)
	{
		Log.d("时间：","durationTimeString"+durationTimeString);
	}

	public void onCountdown(String durationTimeString, long progress, SimpleExoPlayer track)
	{
		// Compares player instances by reference, so countdown ticks from any other track are
		// ignored.
		if(PlayerState.player.getPlayer(PlayerState.currentTrack) == track){
			PlayerState.lostTimes = progress;
			Log.d("lostTimes=> ", progress +"  /  ");

			// Zero means the countdown has ended. MainVoice and Volleyball are excluded, so those
			// two tracks never trigger the switch.
			if(PlayerState.lostTimes==0 && !PlayerState.currentTrack.equals("MainVoice") && !PlayerState.currentTrack.equals("Volleyball"))
			{
				PlayerState.currentTrack = "MainVoice";
				EventBus.getDefault().post(new SoundsEvent());
			}
		}
	}

	public void onSeekDone(long progress, SimpleExoPlayer track)
	{
	}
}
