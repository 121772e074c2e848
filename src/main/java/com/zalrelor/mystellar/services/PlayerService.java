/*
 * Keeps one ExoPlayer per track name, built on first use, and gives each its own TrackListener,
 * which turns state changes and seeks into listener calls. A call to play loads the named MP3 from
 * the app's assets and restarts a one-second ticker on the main thread. The ticker reports the
 * time left on every running player and posts itself again only while at least one is running. A
 * Channel holds just a name and reaches the same shared player through getPlayer. The listener is
 * read at each event, so it can be set or cleared at any time.
 */
package com.zalrelor.mystellar.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Plays the app's sound tracks, one player per track name, and reports each player's buffering,
 * seeks, duration and the time it has left to the listener.
 */
public class PlayerService {
    public static final String ASSET_ROOT = "asset:///";
    public static final long TICK_MILLIS = 1000;

    public final Context context;
    /**
     * Players stay here once made, and tick walks every value in this map.
     */
    public final Map<String, SimpleExoPlayer> players = new HashMap<>();
    public final Map<String, Channel> channels = new HashMap<>();
    public PlayerCallback listener;

    /**
     * Bound to the main looper, so tick and the countdown calls it makes run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    public interface PlayerCallback {
        void onBufferingStart(long progress, SimpleExoPlayer track);

        void onBufferingEnd(long progress, SimpleExoPlayer track);

        void onDurationText(String durationTimeString, long progress, SimpleExoPlayer track);

        void onCountdown(String durationTimeString, long progress, SimpleExoPlayer track);

        void onSeekDone(long progress, SimpleExoPlayer track);
    }

    public PlayerService(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setListener(PlayerCallback callback) {
        listener = callback;
    }

    /**
     * The track's player, made on first use.
     */
    public SimpleExoPlayer getPlayer(String name) {
        SimpleExoPlayer player = players.get(name);
        if (player == null) {
            player = new SimpleExoPlayer.Builder(context).build();
            // The listener keeps this player so that its callbacks can report this track's
            // position.
            player.addListener(new TrackListener(player));
            players.put(name, player);
        }
        return player;
    }

    public Channel getChannel(String name) {
        Channel channel = channels.get(name);
        if (channel == null) {
            channel = new Channel(name);
            channels.put(name, channel);
        }
        return channel;
    }

    /**
     * Prepares the track's media (asset "<name>.mp3") and starts it.
     */
    public void play(String name) {
        SimpleExoPlayer player = getPlayer(name);
        player.setMediaItem(MediaItem.fromUri(ASSET_ROOT + name + ".mp3"));
        player.prepare();
        player.play();
        // Removing the pending tick first keeps only one scheduled, however many tracks are
        // started, so countdowns stay at one per second.
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, TICK_MILLIS);
    }

    /**
     * Minutes do not wrap into hours: 3725000 ms is 3725 s, shown as "62:05".
     */
    public static String format(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Reports the time left of each running player, every second while one runs.
     */
    public void tick() {
        boolean running = false;
        for (SimpleExoPlayer player : players.values()) {
            int state = player.getPlaybackState();
            // Skips paused, idle and finished players, while a buffering player that wants to play
            // still counts as running.
            if (!player.getPlayWhenReady() || state == Player.STATE_IDLE || state == Player.STATE_ENDED) continue;
            running = true;
            // The duration is C.TIME_UNSET until the media is known, so no countdown is sent then.
            // With a duration of 30000 and a position of 12400 it sends 17600 ms, shown as
            // "00:17".
            if (listener != null && player.getDuration() != C.TIME_UNSET) {
                long left = Math.max(0, player.getDuration() - player.getCurrentPosition());
                listener.onCountdown(format(left), left, player);
            }
        }
        // With nothing running the ticker stops, and the next play starts it again.
        if (running) {
            handler.postDelayed(ticker, TICK_MILLIS);
        }
    }

    /**
     * A track's sound output; a disabled channel is silent.
     */
    public class Channel {
        public final String name;

        public Channel(String name) {
            this.name = name;
        }

        public void setEnabled(boolean enabled) {
            // Volume 0 mutes the player without stopping it, so its countdown goes on, and
            // getPlayer makes the player if the channel is used before play.
            getPlayer(name).setVolume(enabled ? 1f : 0f);
        }
    }

    public class TrackListener implements Player.Listener {
        public final SimpleExoPlayer player;
        /**
         * Set on entering buffering so that onBufferingEnd follows only a matching
         * onBufferingStart.
         */
        public boolean buffering;

        public TrackListener(SimpleExoPlayer player) {
            this.player = player;
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            // With no listener the buffering flag is not changed either, so a listener set during
            // a stall gets no end call for it.
            if (listener == null) return;
            long position = player.getCurrentPosition();
            if (state == Player.STATE_BUFFERING) {
                buffering = true;
                listener.onBufferingStart(position, player);
            } else if (state == Player.STATE_READY) {
                if (buffering) {
                    buffering = false;
                    listener.onBufferingEnd(position, player);
                }
                // Sent on every move to ready, after each seek or stall too, not only the first
                // time.
                listener.onDurationText(format(player.getDuration()), player.getDuration(), player);
            } else if (state == Player.STATE_ENDED) {
                // An ended track reports "00:00" here at once, because tick skips ended players.
                listener.onCountdown(format(0), 0, player);
            }
        }

        @Override
        public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
            // Only seek discontinuities are reported, with the position after the seek.
            if (listener != null && reason == Player.DISCONTINUITY_REASON_SEEK) {
                listener.onSeekDone(player.getCurrentPosition(), player);
            }
        }
    }
}
