/*
 * Static fields shared by the player code: the remaining countdown, the PlayerService taken from
 * the application at class initialization, and the current track name.
 */
package app.player;

import com.zalrelor.mystellar.app.AppApplication;
import com.zalrelor.mystellar.services.PlayerService;

/**
 * Player state.
 *
 */
public class PlayerState {
	public static Long lostTimes = 0L;
	public static PlayerService player = AppApplication.instance.getPlayerService();
	public static String currentTrack = "Volleyball";
}
