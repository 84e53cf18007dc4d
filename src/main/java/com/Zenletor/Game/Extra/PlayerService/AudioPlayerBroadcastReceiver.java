/*
 * Turns player broadcasts into PlayerRequest commands run through the application's dispatcher.
 * Custom actions are matched ignoring case, and each maps to one command. Media-button intents are
 * matched exactly and then switched on the key code. ExitCommand and ChangeSongCommand also get
 * the Player, whose fields they read.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class AudioPlayerBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The application object must be a Player, or this cast throws ClassCastException before
		// any action is checked.
		Player app = (Player) context.getApplicationContext();
	
		if (app != null) {
			if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_TOGGLE_NOTIFI")) {
				app.dispatcher.execute(new ToggleNotificationCommand(this));
			} else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_TOGGLE")) {
				app.dispatcher.execute(new ToggleCommand(this));
			} else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_NEXT")) {
				app.dispatcher.execute(new NextCommand(this));
			} else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_BACK")) {
				app.dispatcher.execute(new PreviousCommand(this));
			} else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_EXIT")) {
				app.dispatcher.execute(new ExitCommand(this, app));
			} else if (action.equalsIgnoreCase("com.Zenletor.Game.Extra.PlayerService.ACTION_CHANGE_SONG")) {
				app.dispatcher.execute(new ChangeSongCommand(this, app));
			} else if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
				KeyEvent event = (KeyEvent) intent.getExtras().get(Intent.EXTRA_KEY_EVENT);

				// One button press delivers ACTION_DOWN and then ACTION_UP; only the down event
				// acts, so each press runs one command instead of two.
				if (event.getAction() != KeyEvent.ACTION_DOWN) {
					return;
				}

				// Any other key code matches no case and is ignored. Play/pause maps to
				// pauseOrResume(), the same call ACTION_TOGGLE makes, while the notification
				// toggle uses togglePlayPause().
				switch (event.getKeyCode()) {
				case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
					app.dispatcher.execute(new MediaToggleCommand(this));
					break;
				case KeyEvent.KEYCODE_MEDIA_NEXT:
					app.dispatcher.execute(new MediaNextCommand (this));
					break;
				case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
					app.dispatcher.execute(new MediaPreviousCommand(this));
					break;
				}
			}
		}
	}
}
