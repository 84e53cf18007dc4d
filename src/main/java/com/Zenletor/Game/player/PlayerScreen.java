/*
 * Main player screen. It binds the layout's controls to click and touch handlers, restores
 * shuffle, repeat, rated and last-song settings from the player's equalizerState, and saves
 * shuffle and repeat again on stop. UI work goes through runOnUiThread tasks, and playback work
 * goes through player.dispatcher as PlayerRequest callbacks that receive the PlaybackController.
 * Each update posts a SpectrumCallback that feeds the spectrum array to the shown effect, and
 * render draws that effect. onShow must run before update, since restoreState is what assigns
 * player; Screen.init calls them in that order.
 */
package com.Zenletor.Game.player;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extent.GameScreen;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.store.Product;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.core.Screen;

import java.util.ArrayList;
import java.util.List;

public class PlayerScreen extends Screen implements org.jbox2d.callbacks.ContactListener {

	/**
	 * 128 levels shared with SpectrumCallback, which passes them to the shown effect and then
	 * rewrites random entries for the next frame.
	 */
	byte[] spectrum = new byte[128];
	/**
	 * Written by SwipeListener on press and on release; their difference decides the swipe
	 * direction.
	 */
	float touchDownX = 0.0f;
	float touchUpX = 0.0f;
	GameScreen scene;
	private RelativeLayout mainLayout;
	LinearLayout headerBox;
	LinearLayout purchaseBox;
	TextView titleText;
	TextView artistText;
	TextView currentTimeText;
	TextView totalTimeText;
	SeekBar seekBar;
	private LinearLayout playlistBox;
	private ImageView purchaseButton;
	ImageView toggleButton;
	private ImageView backButton;
	private ImageView nextButton;
	ImageView playControl;
	private ImageView equalizerButton;
	private ImageView libraryButton;
	private ImageView visualizationButton;
	private ImageView presetButton;
	private ImageView removeAdsButton;
	private ImageView turnOffButton;
	private ImageView facebookButton;
	private ImageView shareButton;
	private ImageView rateButton;
	private ImageView helpButton;
	ImageView pinButton;
	ImageView extraButton;
	ImageView homeAd;
	boolean rated = false;
	private boolean showHeader = true;
	/**
	 * Replaced by the saved density in setupListeners.
	 */
	private float adDensity = 0.4F;
	int headerTimeout = 3;
	/**
	 * Stays -1 until restoreState reads the saved current song id.
	 */
	long lastSongId = -1L;
	/**
	 * Keeps the icon that setupListeners put on playControl: shuffle, repeat or normal.
	 */
	int playIconRes = R.drawable.new_button_normal;
	Player player;
	com.Zenletor.Game.Extra.loader.AdImageLoader adLoader = new com.Zenletor.Game.Extra.loader.AdImageLoader();
	/**
	 * Toggled by PinToggleListener, which also swaps pinButton's icon.
	 */
	boolean pinned;
	com.Zenletor.Game.Extra.library.Song currentTrack;
	private List playlistItems = new ArrayList();
	private PlaybackController controller;
	private final int initialState = 0;
	String lastTitle="";

	public PlayerScreen(AndroidGame game, Activity activity, String title) {
		super(game,activity,title);
		// A separate GameScreen for this screen; the inherited extent comes from game.getExtent()
		// instead.
		this.scene = new GameScreen(game);
		// From Honeycomb on, plain execute runs AsyncTasks one at a time on a shared serial queue,
		// so the thread pool lets this download run alongside other tasks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			adLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					new String[] {
							"http://ads.example/ads/Mp33DPlayerAdImage.png",
							"http://ads.example/ads/Mp33DPlayerAdLink.txt" });
		} else {
			adLoader.execute(new String[] {
					"http://ads.example/ads/Mp33DPlayerAdImage.png",
					"http://ads.example/ads/Mp33DPlayerAdLink.txt" });
		}
		adLoader.callback = new ScreenUpdateTask(this, game);
	}

	/**
	 * onKey calls isPlaying on this controller, so it must be set before Back is handled.
	 */
	void setController(PlaybackController controller) {
		this.controller = controller;
	}

	/**
	 * Sends text through any app that accepts plain-text ACTION_SEND; the title extra is fixed and
	 * the text becomes the body.
	 */
	void shareApp(String text) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TITLE, " 3D sound & Beautiful night sky theme. ");
		share.putExtra(Intent.EXTRA_TEXT, text);

		game.startActivity(share);
	}

	/**
	 * Needs player, which restoreState assigns.
	 */
	final void startPlayer() {
		player.dispatcher.execute(new StartPlayerCallback(this));
	}

	/**
	 * Looks up each control by id in the activity's current content view. That layout must already
	 * be set, or every lookup returns null and setupListeners fails.
	 */
	final void findViews() {
		mainLayout = (RelativeLayout) game
				.findViewById(R.id.main_game_layout);
		headerBox = (LinearLayout) game
				.findViewById(R.id.header_box_layout);
		toggleButton = (ImageView) game
				.findViewById(R.id.media_button_toggle);
		backButton = (ImageView) game
				.findViewById(R.id.media_button_back);
		nextButton = (ImageView) game
				.findViewById(R.id.media_button_next);
		playControl = (ImageView) game
				.findViewById(R.id.playsong_control);
		equalizerButton = (ImageView) game
				.findViewById(R.id.media_button_equalizer_settings);
		libraryButton = (ImageView) game
				.findViewById(R.id.btn_media_lib);
		visualizationButton = (ImageView) game
				.findViewById(R.id.btn_media_visualization);
		presetButton = (ImageView) game
				.findViewById(R.id.btn_media_audio_effect_preset);
		removeAdsButton = (ImageView) game
				.findViewById(R.id.btn_remove_ads);
		helpButton = (ImageView) game
				.findViewById(R.id.button_help);
		pinButton = (ImageView) game
				.findViewById(R.id.button_pin);
		rateButton = (ImageView) game
				.findViewById(R.id.btn_rate);
		facebookButton = (ImageView) game
				.findViewById(R.id.btn_media_facebook);
		shareButton = (ImageView) game
				.findViewById(R.id.btn_media_share);
		turnOffButton = (ImageView) game
				.findViewById(R.id.button_turn_off);
		titleText = (TextView) game
				.findViewById(R.id.playsong_title);
		artistText = (TextView) game
				.findViewById(R.id.playsong_artist);
		currentTimeText = (TextView) game
				.findViewById(R.id.playsong_current_time);
		totalTimeText = (TextView) game
				.findViewById(R.id.playsong_total_time);
		seekBar = (SeekBar) game
				.findViewById(R.id.playsong_seek_bar);
		playlistBox = (LinearLayout) game
				.findViewById(R.id.current_playlist);
		purchaseBox = (LinearLayout) game
				.findViewById(R.id.purchase_box);
		purchaseButton = (ImageView) game
				.findViewById(R.id.purchase_button);

	}

	/**
	 * SwipeListener calls this on every touch, so each touch shows the header and restarts its
	 * countdown.
	 */
	final void showHeader() {
		headerBox.setVisibility(View.VISIBLE);
		headerTimeout = 3;
	}

	/**
	 * HeaderAnimationListener sets the header invisible when the fade ends, since the animation
	 * alone leaves it visible.
	 */
	final void hideHeader() {
				Animation fadeOut = AnimationUtils.loadAnimation(game,
						R.anim.fade_out);
				fadeOut.setAnimationListener(new HeaderAnimationListener(this));
				headerBox.startAnimation(fadeOut);
	}

	/**
	 * Needs findViews and restoreState to have run first, because it uses the views and player.
	 */
	final void setupListeners() {
		adDensity = (Float) player.equalizerState.get(SettingKeys.densityAds);
		// While below 0.4 the density grows by 0.01 on each call and is saved back; e.g. 0.35
		// becomes 0.36, and 0.4 or more stays as it is.
		if (adDensity < 0.4)
			adDensity =  0.01f+adDensity;
		player.equalizerState.put(SettingKeys.densityAds,adDensity);
		mainLayout.setOnTouchListener(new SwipeListener(this));
		headerBox.setOnClickListener(new StopClickListener(this));
		toggleButton.setOnClickListener(new ServiceTrackClickListener(this));
		nextButton.setOnClickListener(new NextSongClickListener(this));
		backButton.setOnClickListener(new PrevSongClickListener(this));
		player.dispatcher.execute(new PlayerBindCallback(this));
		turnOffButton.setOnClickListener(new HelpClickListener(this));
		// Shuffle wins over repeat when both are set.
		if (player.library.shuffle) {
			playIconRes = R.drawable.new_button_shuttle;
			playControl.setImageResource(R.drawable.new_button_shuttle);
		} else if (player.library.repeat) {
			playIconRes = R.drawable.new_button_repeat;
			playControl.setImageResource(R.drawable.new_button_repeat);
		} else {
			playIconRes = R.drawable.new_button_normal;
			playControl.setImageResource(R.drawable.new_button_normal);
		}
		playControl.setOnClickListener(new RepeatModeClickListener(this));
		equalizerButton.setOnClickListener(new EqualizerClickListener(this));
		libraryButton.setOnClickListener(new OpenListClickListener(this));
		playlistBox.setOnClickListener(new OpenSongsClickListener(this));
		presetButton.setOnClickListener(new PresetsClickListener(this));
		visualizationButton.setOnClickListener(new VisualizationClickListener(this));
		facebookButton.setOnClickListener(new FacebookClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));

		// The first store product decides: when it is unlocked, the remove-ads button is hidden
		// and gets no listener.
		if (!((Product) player.storeProducts.products.get(0)).unlocked) {
			removeAdsButton.setOnClickListener(new RemoveAdsClickListener(this));
		} else {
			removeAdsButton.setVisibility(View.INVISIBLE);
		}
		rateButton.setOnClickListener(new RateClickListener(this));
		helpButton.setOnClickListener(new HelpInfoClickListener(this));
		pinButton.setOnClickListener(new PinToggleListener(this));
		
		helpButton.setOnClickListener(new HelpDialogListener(this));
	}

	/**
	 * Runs from onShow. It moves all items into the queued list and then loads the settings. Each
	 * key must hold a value of the cast type, and a null read into shuffle, repeat, rated or
	 * lastSongId throws on unboxing. View setup is handed to the UI thread and LibraryListener to
	 * the player's handler.
	 */
	private void restoreState() {		

		player = game.getPlayer();
		this.getQueued().addAll(this.getItems());
		this.getItems().clear();

		player.library.shuffle = (Boolean) player.equalizerState
				.get(SettingKeys.randomMode);

		player.library.repeat = (Boolean) player.equalizerState
				.get(SettingKeys.repeatMode);

		rated = (Boolean) player.equalizerState
				.get(SettingKeys.rated);
		lastSongId = (Long) player.equalizerState
				.get(SettingKeys.currentSongId);
		SetupViewsTask task = new SetupViewsTask(this);
		game.runOnUiThread(task);
		player.handler.post(new LibraryListener(this));
	}

	/**
	 * Tries the market app's details link first. When no activity handles it, it retries with the
	 * web page, and if that also fails it shows a toast.
	 */
	final void openMarket() {
		Intent intent = new Intent(Intent.ACTION_VIEW);

		intent.setData(Uri.parse("market://details?id=com.AT.Mp3Player3D"));
		try {
			game.startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			intent.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.AT.Mp3Player3D"));
			try {
				game.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				game.showToast(
						"Could not open Android Market,please install market app!",
						100);
			}
		}
	}

	@Override
	public void update(float deltaTime) {
		// Each frame posts a spectrum refresh, passing deltaTime.
		player.dispatcher.execute(new SpectrumCallback(this, deltaTime));

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Physics contact callbacks are all empty, so the screen reacts to no contacts.
	 */
	@Override
	public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
	}

	@Override
	public void postSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.callbacks.ContactImpulse impulse) {
		
	}

	@Override
	public void preSolve(org.jbox2d.dynamics.contacts.Contact contact, org.jbox2d.collision.Manifold oldManifold) {
		
	}

	/**
	 * Only Back is handled, matched ignoring case. When nothing plays and the app is not yet
	 * rated, the rating prompt opens on the UI thread; otherwise a playing player finishes the
	 * activity and a stopped one disposes the game.
	 */
	@Override
	public void onKey(String keyType) {
		if (keyType.equalsIgnoreCase("Back")) {
			if (!controller.isPlaying() && !rated) {
				game.runOnUiThread(new RatePromptTask(this));

			}else{
				if(controller.isPlaying()){
					game.finish();
				}else game.dispose();
			}
		}
	}

	/**
	 * Draws whichever effect the extent currently shows; Screen.applyChange swaps it on the GL
	 * thread.
	 */
	@Override
	public void render(float deltaTime) {
		game.getExtent().shownEffect.draw(game, deltaTime);
	}

	@Override
	public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
		
	}

	@Override
	public void onShow() {
		restoreState();
		
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onPause() {
		// Any exception while showing the banner, including a null ad controller, is swallowed, so
		// the playing check below is still queued.
		try {
			if (player.adsEnabled) {
				game.getAdController().showBanner();
			}
		} catch (Exception ex) {

		}
		player.dispatcher.execute(new PlayingCheckCallback(this));	
	}

	@Override
	public void onStop() {
		// Saves shuffle and repeat under the keys that restoreState reads, so the next onShow
		// restores them.
		game.getPlayer().equalizerState.put(SettingKeys.randomMode,
				game.getPlayer().library.shuffle);
		game.getPlayer().equalizerState.put(SettingKeys.repeatMode,
				game.getPlayer().library.repeat);
		game.runOnUiThread(new HidePurchaseTask(this));
	}


}
