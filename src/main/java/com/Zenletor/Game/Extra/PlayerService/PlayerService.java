package com.Zenletor.Game.Extra.PlayerService;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.RemoteControlClient;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Enginer.AudioVisualizer;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.audio.engine.AudioEngine;
import com.audio.engine.AudioEngineListener;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import peltalio.Audio.Effects.AudioEffects;

/**
 * Service that owns the AudioEngine, its playback thread, the audio effects and the lock-screen
 * remote control, and reports changes to registered Messenger clients. After play() succeeds
 * started is true and requestPauseState() clears it; songOpen is set while a song is open.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class PlayerService extends Service implements PlaybackController {
	Player app;
	AudioManager audioManager;
	AudioEffects audioEffects;
	public Thread playbackThread;
	private AudioVisualizer visualizer;
	Handler handler;
	private Bitmap artwork;
	private boolean artworkSet = false;
	private boolean infoSet = false;

	PlaybackCallback trackListener = new PlaybackCallback();
	PlaybackCallback playStateListener = new PlaybackCallback();
	PlaybackCallback progressListener = new PlaybackCallback();
	Binder binder = new PlayerBinder(this);
	final Set clients = new HashSet();
	private AudioEngine audioEngine = null;
	/**
	 * Static, so the media-button component and remote control client are shared across service
	 * instances; unregisterRemoteClient() nulls remoteClient so the next registration builds a new
	 * one.
	 */
	private static ComponentName mediaButtonComponent;
	private static RemoteControlClient remoteClient;
	private boolean started = false;
	private Song currentSong = null;
	private boolean songOpen = false;
	private ProgressTimerStarter pTimerStarter;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public AudioManager.OnAudioFocusChangeListener focusListener = new AudioFocusHandler(this);


	@Override
	public void onCreate() {
		Log.i("NightSky", "PlayerService.onCreate() called");

		app = (Player) getApplication();

		mediaButtonComponent = new ComponentName(this, AudioPlayerBroadcastReceiver.class);
		audioManager =(AudioManager) getSystemService(AUDIO_SERVICE);
		audioManager.registerMediaButtonEventReceiver(mediaButtonComponent);

		// Get the artwork bitmap and load it into this class
		artwork = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.lockscreen);

		// request audio focus
		if (audioManager.requestAudioFocus(focusListener,
				AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
			registerRemoteClient();

		// update metadata
		updateMetadata();

		visualizer = new AudioVisualizer();
		handler = new Handler();

		// The engine must exist before initPlayback(), whose syncEffects() binds the effects to
		// its audio session id and skips that step while audioEngine is null.
		audioEngine = new AudioEngine(this);
		// Taken from the application before initPlayback(), which calls init() on it.
		audioEffects = app.audioEffects;
		initPlayback();
		audioEngine.setListener(new EngineEventHandler(this));

		// The engine is a Runnable and plays on this separate thread.
		playbackThread = new Thread(audioEngine);
		playbackThread.start();

		// update progress
		pTimerStarter = new ProgressTimerStarter(this);
		// Posted rather than run directly, so the progress timer starts on this thread only after
		// onCreate() has returned.
		handler.post(pTimerStarter);

		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.i("NightSky", "PlayerService.onDestroy() called");
		super.onDestroy();

		releaseResources();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.i("NightSky", "PlayerService.onUnbind() called");
		return super.onUnbind(intent);
	}

	/**
	 * Clients decode the message code through PlayerEvent ordinals, so reordering PlayerEvent
	 * constants changes the codes they receive. data may be null.
	 */
	private void notifyClients(PlayerEvent event, Bundle data) {
		Set deadClients = new HashSet();
		for (Iterator it = clients.iterator(); it.hasNext();) {
			Messenger m = (Messenger) it.next();

			try {
				// The event ordinal is the message code
				Message msg = Message.obtain(null, event.ordinal());

				msg.setData(data);
				m.send(msg);

			} catch (RemoteException e) {
				// The client is dead; remember it and remove it after the loop.
				Log.d("NightSky", "Client does not respond, remove it");
				deadClients.add(m);
			}
		}
		// Removed in a second pass because removing from clients while iterating it would throw
		// ConcurrentModificationException.
		for (Iterator it = deadClients.iterator(); it.hasNext();) {
			Messenger m = (Messenger) it.next();
			clients.remove(m);
		}
	}

	/**
	 * When started is set, the notification with id 22 is rebuilt so its title and toggle icon
	 * match the new song. song_duration comes from the library entry, song_milis from the engine.
	 */
	private void notifySongChanged(Song song, int duration) {

		if (started) {
			startForeground(22, buildNotification());
		}

		Bundle data = new Bundle();
		data.putString("song_name", song.title);
		data.putString("song_artist", song.artist);
		data.putString("song_url", song.path);
		data.putInt("song_duration", song.duration);
		data.putInt("song_milis", duration);
		notifyClients(PlayerEvent.CHANGED, data);

		trackListener.onEvent();
	}

	/**
	 * Stops the engine and opens the path from position 0. currentSong changes only if open()
	 * returns normally; an exception is logged, clears both flags and keeps the old currentSong.
	 */
	private void prepareSong(Song song) {
		try {
			if (song != null && audioEngine != null) {
				audioEngine.stop();
				audioEngine.open(song.path, 0);
				songOpen = true;
				started = false;
				currentSong = song;
			}
		} catch (Exception ex) {
			// The engine was stopped, so nothing is open: playback waits for the next song.
			songOpen = false;
			started = false;
			Log.v("NightSky", String.valueOf(ex.getMessage()));
		}
	}

	private boolean pauseKeepingNotification() {
		boolean changed = requestPauseState();
		if (changed) {
			startForegroundService();
		}
		return changed;
	}

	/**
	 * Builds the RemoteControlClient once, with a media-button PendingIntent aimed at
	 * AudioPlayerBroadcastReceiver, and registers it on every call. Any failure is swallowed, so
	 * playback goes on without lock-screen controls.
	 */
	private void registerRemoteClient() {

		// Use the remote control APIs (if available)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				if (remoteClient == null) {
					Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON);
				      intent.setComponent( mediaButtonComponent );
					PendingIntent mediaPendingIntent = PendingIntent
							.getBroadcast(this, 0, intent, 0);
					remoteClient = new RemoteControlClient(mediaPendingIntent);
					remoteClient
							.setTransportControlFlags(RemoteControlClient.FLAG_KEY_MEDIA_PLAY
									| RemoteControlClient.FLAG_KEY_MEDIA_PAUSE
									| RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE
									| RemoteControlClient.FLAG_KEY_MEDIA_STOP
									| RemoteControlClient.FLAG_KEY_MEDIA_NEXT
									| RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS);
				}
				audioManager.registerRemoteControlClient(remoteClient);
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * Does nothing when no client exists; clearing remoteClient makes the next
	 * registerRemoteClient() build a new one.
	 */
	final void unregisterRemoteClient() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				if (remoteClient != null) {
					audioManager.unregisterRemoteControlClient(remoteClient);
					remoteClient = null;
				}
			} catch (Throwable e) {
			}
		}
	}

	/**
	 * When the current preset id is -1, every supported effect is reset and the engine level is
	 * read from the equalizer state; other presets keep their values. syncEffects() then attaches
	 * the effects to the engine's session.
	 */
	private void initPlayback() {
		audioEffects.init();
		audioEffects.setState(app.equalizerState);

		if (audioEffects.isEqualizerSupported()) {
			// Created on session 0 here; syncEffects() below creates it again on the engine's own
			// session id.
			audioEffects.createEqualizer(0);
		}

		app.presetManager.loadPresets();
		if (app.presetManager.getCurrentPreset().id == -1) {
			if (audioEffects.isEqualizerSupported()) {
				audioEffects.resetEqualizer();
			}

			if (audioEffects.isBassBoostSupported()) {
				audioEffects.resetBassBoost();
			}

			if (audioEffects.isVirtualizerSupported()) {
				audioEffects.resetVirtualizer();
			}

			if (audioEffects.isReverbSupported()) {
				audioEffects.resetReverb();
			}
			// default preset

			AudioEngine eng = getEngine();
			
			 // The sBand entry must hold a Float: another type throws ClassCastException, and null
			 // throws NullPointerException.
			 float level = ((Float) app.equalizerState.get(SettingKeys.sBand)).floatValue();
			 eng.setLevel(level);
		}

		syncEffects();
	}

	private AudioEngine getEngine() {
		return audioEngine;
	}

	/**
	 * Clearing songOpen first makes the pause() below a no-op, so no focus request or STOPPED event
	 * is sent during teardown. The engine is released last because setEngineListener() still uses
	 * it; afterwards any method calling getEngine() or audioManager throws NullPointerException.
	 */
	private void releaseResources() {
		songOpen = false;

		pause();
		setEngineListener(null);
		handler.removeCallbacks(pTimerStarter);
		pTimerStarter.timer.cancel();
		unregisterRemoteClient();
		audioManager.unregisterMediaButtonEventReceiver(mediaButtonComponent);
		audioManager.abandonAudioFocus(focusListener);
		audioManager = null;
		
		releaseEffects();
		releaseVisualizer();

		visualizer = null;

		getEngine().release();
		audioEngine = null;
	}

	/**
	 * Id 22 is shared with notifySongChanged(), so both replace the same notification.
	 */
	private void startForegroundService() {
		startForeground(22, buildNotification());
		notifyClients(PlayerEvent.STARTED, null);
	}

	private void stopForegroundService() {
		stopForeground(true);
		notifyClients(PlayerEvent.STOPPED, null);
	}

	private Player getAppInstance() {
		if (app == null) {
			app = (Player) getApplication();
		}
		return app;
	}

	/**
	 * The four broadcast PendingIntents all use request code 0 but have different actions, so they
	 * stay distinct. The toggle shows the pause image while isPlaying() is true.
	 */
	private Notification buildNotification() {
		Intent notificationIntent = new Intent(this, GameActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(
				getApplication(), 0, notificationIntent, 0);

		/* Toggle Song */
		Intent pauseIntent = new Intent(
				"com.Zenletor.Game.Extra.PlayerService.ACTION_TOGGLE_NOTIFI");
		PendingIntent pausePendingIntent = PendingIntent.getBroadcast(
				getApplication(), 0, pauseIntent, 0);

		Intent nextIntent = new Intent(
				"com.Zenletor.Game.Extra.PlayerService.ACTION_NEXT");
		PendingIntent nextPendingIntent = PendingIntent.getBroadcast(
				getApplication(), 0, nextIntent, 0);

		Intent previousIntent = new Intent(
				"com.Zenletor.Game.Extra.PlayerService.ACTION_BACK");
		PendingIntent previousPendingIntent = PendingIntent.getBroadcast(
				getApplication(), 0, previousIntent, 0);

		Intent exitIntent = new Intent(
				"com.Zenletor.Game.Extra.PlayerService.ACTION_EXIT");
		PendingIntent exitPendingIntent = PendingIntent.getBroadcast(
				getApplication(), 0, exitIntent, 0);

		// Create Notification
		// Using RemoteViews to bind custom layouts into Notification
		int resId = R.drawable.new_play_bt;
		String title = "";
		String artist = "";
		NotificationCompat.Builder builder = new NotificationCompat.Builder(
				this);

		if (this.getCurrentSong() != null) {
			title = this.getCurrentSong().title;
			artist = this.getCurrentSong().artist;
		}

		if (this.isPlaying())
			resId = R.drawable.new_pause_bt;

		RemoteViews bigNotificationView = new RemoteViews(getPackageName(),
				R.layout.notifi_media_box);

		bigNotificationView.setTextViewText(R.id.notif_playsong_title, title);
		bigNotificationView.setTextViewText(R.id.notif_playsong_artist, artist);
		// Set Button Listeners
		bigNotificationView.setOnClickPendingIntent(R.id.notif_media_back,
				previousPendingIntent);
		bigNotificationView.setOnClickPendingIntent(R.id.notif_media_toggle,
				pausePendingIntent);
		bigNotificationView.setOnClickPendingIntent(R.id.notif_media_next,
				nextPendingIntent);

		bigNotificationView.setOnClickPendingIntent(R.id.notif_media_exit,
				exitPendingIntent);

		bigNotificationView.setImageViewResource(R.id.notif_media_toggle, resId);

		Notification notification = builder.setContent(bigNotificationView)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(title)
				.setContentText(artist).setContentIntent(pendingIntent).build();

		notification.flags |= Notification.FLAG_HIGH_PRIORITY;

		return notification;
	}

	@Override
	public void pauseOrResume() {
		if (songOpen) {
			if (started) {
				pause();
			} else {
				resume();
			}

			playStateListener.onEvent();
		}
	}

	/**
	 * Clamped to 0 through the engine duration, e.g. -5 becomes 0. Does nothing before a song has
	 * been opened.
	 */
	@Override
	public void seekTo(int position) {
		if (songOpen) {
			float pos = Math.max(Math.min(position, getEngine().getDuration()), 0);
			getEngine().seekTo(pos);
		}
	}

	/**
	 * started is read before requestPauseState() clears it. Only when it was set does the new song
	 * start at once; otherwise it is opened but not started, and focus and metadata are refreshed.
	 */
	@Override
	public void playSong(Song song) {
		if (song != null) {
			boolean wasStarted = started;
			requestPauseState();

			prepareSong(song);
			if (wasStarted) {
				play();
			} else {

				// request audio focus
				if (audioManager.requestAudioFocus(focusListener,
						AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
					registerRemoteClient();

				updateMetadata();
			}
			notifySongChanged(song, (int) getEngine().getDuration());
		}
	}

	@Override
	public void setTrackListener(PlaybackCallback listener) {
		this.trackListener = listener;
	}

	@Override
	public void setEngineListener(AudioEngineListener audiolistener) {
		getEngine().setListener(audiolistener);
	}

	@Override
	public void togglePlayPause() {
		if (started) {
			pauseKeepingNotification();
		} else {
			resume();
		}
		playStateListener.onEvent();
	}

	/**
	 * prepareSong() clears started, so play() always starts the new song; the foreground
	 * notification is posted only when started was clear beforehand.
	 */
	@Override
	public void changeSong(Song song) {

		if (song != null) {
			boolean wasStarted = started;
			prepareSong(song);

			play();
			currentSong = song;

			if(!wasStarted)
			startForegroundService();
			
			notifySongChanged(song, (int) getEngine().getDuration());
		}
	}

	@Override
	public void setPlayStateListener(PlaybackCallback listener) {
		this.playStateListener = listener;
	}

	/**
	 * playStateListener fires whether or not play() changed anything.
	 */
	@Override
	public boolean resume() {
		boolean changed = play();
		if (changed) {
			startForegroundService();
		}
		playStateListener.onEvent();
		return changed;
	}

	@Override
	public void setProgressListener(PlaybackCallback listener) {
		this.progressListener = listener;
	}

	@Override
	public void playPreviousSong() {
		if (getAppInstance() != null) {
			Song song = app.library.previous();
			if (song != null)
				playSong(song);
		}
	}

	@Override
	public void playNextSong() {
		if (getAppInstance() != null) {
			Song song = app.library.next();

			if (song != null)
				playSong(song);
		}
	}
	

	@Override
	public AudioEngine getEngineInstance() {
		return getEngine();
	}

	/**
	 * Returns 0 until a song has been opened.
	 */
	@Override
	public int getPosition() {
		return (songOpen ? (int) getEngine().getPosition() : 0);
	}

	@Override
	public Song getCurrentSong() {
		return currentSong;
	}
	
	@Override
	public boolean isPlaying() {
		return started;
	}

	public boolean pause() {
		boolean changed = requestPauseState();
		if (changed) {
			stopForegroundService();
		}
		return changed;
	}

	/**
	 * Acts only when songOpen and started are both set: it pauses the engine, clears started,
	 * requests focus and refreshes metadata. Returns true only in that case.
	 */
	public boolean requestPauseState() {
		boolean result = false;

		if (songOpen && started) {
			getEngine().pause();
			started = false;
			// request audio focus
			if (audioManager.requestAudioFocus(focusListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
				registerRemoteClient();

			updateMetadata();
			result = true;
		}

		return result;
	}

	/**
	 * Does nothing until registerRemoteClient() has created remoteClient. With no current song the
	 * state is STOPPED and no text is written. Failures are swallowed.
	 */
	public void updateMetadata() {

		// Update the underlying remote control client
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (remoteClient != null) {
				try {
					// Starts from the metadata already set, so the artwork put once stays.
					RemoteControlClient.MetadataEditor editor = remoteClient
							.editMetadata(false);

					if (!artworkSet) {
						editor.putBitmap(
								RemoteControlClient.MetadataEditor.BITMAP_KEY_ARTWORK,
								artwork);
						artworkSet = true;
					}

					if (getCurrentSong() == null) {
						remoteClient
								.setPlaybackState(RemoteControlClient.PLAYSTATE_STOPPED);
					} else {
						remoteClient
								.setPlaybackState(started ? RemoteControlClient.PLAYSTATE_PLAYING
										: RemoteControlClient.PLAYSTATE_PAUSED);

						editor.putString(
								MediaMetadataRetriever.METADATA_KEY_TITLE,
								getCurrentSong().title);
						editor.putString(
								MediaMetadataRetriever.METADATA_KEY_ALBUM,
								getCurrentSong().album);
						editor.putLong(
								MediaMetadataRetriever.METADATA_KEY_DURATION,
								getCurrentSong().duration);
					}
					editor.apply();
				} catch (Throwable e) {
				}
			} 
		}
	}

	/**
	 * Starts the engine only when a song is open and started is clear, then sets started, sets the
	 * volume to 1.0 and refreshes focus and metadata; returns true only then. If it is already
	 * started it only restores the volume.
	 */
	public boolean play() {
		boolean result = false;

		if (!started && songOpen) {
			getEngine().play();
			started = true;

			getEngine().setVolume(1.0f, 1.0f);

			// request audio focus
			if (audioManager.requestAudioFocus(focusListener,
					AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
				registerRemoteClient();

			updateMetadata();
			result = true;
		} else if (songOpen) {
			getEngine().setVolume(1.0f, 1.0f);
		}
		return result;
	}

	/**
	 * Recreates each supported effect on the engine's current audio session and enables again the
	 * ones marked enabled; does nothing before the engine exists.
	 */
	public void syncEffects() {
		if (audioEngine != null) {

			if (audioEffects.isEqualizerSupported()) {
				audioEffects.createEqualizer(audioEngine.getAudioSessionId());

				if (audioEffects.isEqualizerEnabled()) {
					audioEffects.setEqualizerEnabled(true, true);
				}
			}

			if (audioEffects.isBassBoostSupported()) {
				audioEffects.createBassBoost(audioEngine.getAudioSessionId());

				if (audioEffects.isBassBoostEnabled()) {
					audioEffects.setBassBoostEnabled(true, true);
				}
			}

			if (audioEffects.isVirtualizerSupported()) {
				audioEffects.createVirtualizer(audioEngine.getAudioSessionId());

				if (audioEffects.isVirtualizerEnabled()) {
					audioEffects.setVirtualizerEnabled(true, true);
				}
			}

			if (audioEffects.isReverbSupported()) {
				audioEffects.createReverb(audioEngine.getAudioSessionId());

				if (audioEffects.isReverbEnabled()) {
					audioEffects.setReverbEnabled(true, true);
				}
			}
		}
	}

	/**
	 * Releases only effects that were created, so it also works when some effects are unsupported.
	 */
	public void releaseEffects() {

		if (audioEffects.hasEqualizer()) {
			audioEffects.releaseEqualizer();
		}

		if (audioEffects.hasBassBoost()) {
			audioEffects.releaseBassBoost();
		}

		if (audioEffects.hasVirtualizer()) {
			audioEffects.releaseVirtualizer();
		}

		if (audioEffects.hasReverb()) {
			audioEffects.releaseReverb();
		}
	}

	public void releaseVisualizer() {
		if (infoSet) {
			if (visualizer != null) {
				visualizer.release();
			}
		}
	}
}
