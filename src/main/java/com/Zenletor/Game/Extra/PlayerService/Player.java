/*
 * Application object that builds and holds the app-wide player state: the playlist library, audio
 * effects, presets, store products, visualizers and saved list positions. onCreate() publishes the
 * instance for getInstance(), creates these objects and hands a PlayerRequestHandler to the
 * dispatcher. Playback is reached through controller once setController() has run.
 * setCurrentSong() routes a song change through a broadcast to the receiver and its commands.
 */
package com.Zenletor.Game.Extra.PlayerService;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Parcelable;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.settings.EqualizerState;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.preset.PresetManager;
import com.Zenletor.Game.Extra.store.StoreProducts;
import com.Zenletor.Game.Extra.visualizer.VisualizerManager;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import peltalio.Audio.Effects.AudioEffects;

public class Player extends Application {
	public AndroidGame game = null;
	public PlaylistManager library;
	public Song currentSong = null;
	public AudioEffects audioEffects;
	public StoreProducts storeProducts;
	/**
	 * True while the remove_ads product (storeProducts, index 0) is not paid; StoreProducts sets it.
	 */
	public boolean adsEnabled = true;
	public PresetManager presetManager;

	public Parcelable songsListState = null;
	public Parcelable foldersListState = null;
	public Parcelable artistsListState = null;
	public Parcelable albumsListState = null;
	public Parcelable genresListState = null;
	public Parcelable playlistsListState = null;
	public Parcelable savedListState = null;
	public boolean ready = true;
	/**
	 * Created with this while Player is being constructed, so it already exists when onCreate()
	 * calls execute() on it.
	 */
	public final AbstractPlaybackDispatcher dispatcher = new PlayerServiceConnector(this);
	public EqualizerState equalizerState = new EqualizerState(this);

	/**
	 * Created during construction, so it binds to the Looper of the thread that builds the Player.
	 */
	public Handler handler = new Handler();
	public VisualizerManager visualizerManager;
	private static Player instance = null;

	public PlaybackController controller;

	/**
	 * controller stays null until this is called, and prepareEffects() picks its branch on that
	 * null check.
	 */
	void setController(PlaybackController controller) {
		this.controller = controller;
	}

	/**
	 * The Analytics tracker, created lazily by getTracker().
	 */
	private Tracker analyticsTracker;

	/**
	 * Access to the global Analytics Tracker.
	 */
	synchronized public Tracker getTracker() {
		if (analyticsTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// The period is in seconds: 30 * 60 = 1800, so hits stored locally are sent every
			// thirty minutes.
			analytics.setLocalDispatchPeriod(30 * 60);
			analyticsTracker = analytics
					.newTracker("UA-00000000-0"); 
		}

		return analyticsTracker;
	}

	/**
	 * Makes each supported effect exist on the engine's audio session before a preset is written
	 * to them; before the service is bound (its initPlayback) they are made on the output mix
	 * until syncEffects() moves them.
	 */
	public void prepareEffects() {
		// The cast requires controller to be a PlayerService; any other PlaybackController
		// implementation throws ClassCastException here.
		if (controller != null) {
			((PlayerService) controller).syncEffects();
		} else {
			audioEffects.prepare();
		}
	}

	public static Player getInstance() {
		// Only onCreate() assigns instance, so a call made before it has run throws.
		if (instance == null) {
			throw new IllegalStateException("Not initialized yet");
		}
		return instance;
	}

	public void setCurrentSong(Song song) {
		// The field must be set before the broadcast. The receiver maps this action to
		// ChangeSongCommand, which reads currentSong from this object because the intent carries
		// no extras.
		this.currentSong = song;
		this.sendBroadcast(new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_CHANGE_SONG"));
	}

	public void killOtherProcesses() {
		final PackageManager pm = getPackageManager();
		// get a list of installed apps.
		List<ApplicationInfo> packages = pm.getInstalledApplications(0);
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

		for (ApplicationInfo packageInfo : packages) {
			// Skips system apps.
			if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
				continue;
			}
			
			// Skips this app's own package, so the loop does not call killBackgroundProcesses on
			// it.
			if(packageInfo.packageName.equals(getPackageName()))
				continue;

			mActivityManager.killBackgroundProcesses(packageInfo.packageName);
		}

		mActivityManager.killBackgroundProcesses("com.Zenletor.Game.Extra.PlayerService.PlayerService");
	}

	@Override
	public void onCreate() {
		// Assigned first so getInstance() works for anything the remaining steps call.
		instance = this;
		killOtherProcesses();
		// library and audioEffects are assigned before dispatcher.execute(), so both are already
		// set when the request is dispatched.
		library =new PlaylistManager(getContentResolver());
		audioEffects = new AudioEffects();
		dispatcher.execute(new PlayerRequestHandler(this));
		storeProducts = new StoreProducts(this);
		presetManager = new PresetManager(this);
		visualizerManager = new VisualizerManager(this);
		// Loads the visualizers only after the manager has been built with this application.
		visualizerManager.loadVisualizers();

		super.onCreate();
	}
}
