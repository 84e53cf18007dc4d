package com.Zenletor.Game.Extent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Enginer.AndroidGLRenderView;
import com.Zenletor.Game.Extra.Activity.PermissionRequestActivity;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.callback.PlaybackCallback;
import com.Zenletor.Game.player.LoadScreen;
import com.Zenletor.Game.player.PlayerScreen;

import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Start and load: GameActivity started as the host starts it, the GL surface and frames
 * supplied as the GPU would.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/** Sprites drawn so far (two glDrawArrays calls each). */
	public static int draws;
	/** The GPU's part: every GL call does nothing, so glGenTextures leaves texture id 0. */
	public static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class[] {GL10.class}, (proxy, method, args) -> {
				if (method.getName().equals("glDrawArrays"))
					draws++;
				return null;
			});

	public static AndroidGLRenderView view(GameActivity game) {
		ViewGroup holder = (ViewGroup) game.findViewById(R.id.LinearLayout);
		return (AndroidGLRenderView) holder.getChildAt(holder.getChildCount() - 1);
	}

	/** Draws frames as the GL thread would, idling the main looper, until done holds (20 s at most). */
	public static void frames(GameActivity game, BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			view(game).onDrawFrame(GL);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}
		}
		assertTrue(done.getAsBoolean());
	}

	/** The host's handle on the last started GameActivity's lifecycle. */
	public static ActivityController<GameActivity> host;

	/** Starts the app as the host does; the GL thread then creates its surface. */
	public static GameActivity start(boolean storageGranted) {
		if (storageGranted)
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		host = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity game = host.get();
		// The application binds its service in the background; no frame draws before the surface.
		frames(game, () -> game.getPlayer().controller != null);
		view(game).onSurfaceCreated(GL, null);
		return game;
	}

	/** Draws frames for 1.3 s, longer than the slowest effect fade-in thread runs. */
	public static void settle(GameActivity game) {
		long end = System.currentTimeMillis() + 1300;
		frames(game, () -> System.currentTimeMillis() > end);
	}

	/** Starts with the test media store and runs frames until the player screen is set up. */
	public static GameActivity startToPlayerScreen() {
		MediaStoreFixture.fill();
		GameActivity game = start(true);
		frames(game, () -> game.getScreen() instanceof PlayerScreen
				&& game.findViewById(R.id.btn_media_visualization).hasOnClickListeners());
		settle(game);
		return game;
	}

	@Test
	public void startsWithATipLoadsTheLibraryAndShowsThePlayerWithTheSavedVisualizer() {
		MediaStoreFixture.fill();
		Player app = (Player) RuntimeEnvironment.getApplication();
		app.equalizerState.put(SettingKeys.visualizerPreset, 5);
		app.visualizerManager.loadVisualizers();
		GameActivity game = start(true);
		LoadScreen load = (LoadScreen) game.getScreen();
		assertEquals(load.tips[0], ShadowToast.getTextOfLatestToast());
		assertEquals(1, app.equalizerState.get(SettingKeys.indexTip));

		frames(game, () -> game.getScreen() instanceof PlayerScreen);
		assertEquals(4, app.library.songs.size());
		assertSame(app.visualizerManager.getVisualizers().get(5), app.visualizerManager.getSelected());
		assertSame(app.visualizerManager.getSelected().effect, game.getExtent().shownEffect);
		int before = draws;
		view(game).onDrawFrame(GL);
		// Snows: a background, 100 particles and a foreground.
		assertEquals(2 * 102, draws - before);
		// With no song saved, the queue's first one is shown.
		TextView title = (TextView) game.findViewById(R.id.playsong_title);
		frames(game, () -> "Alabama".equals(title.getText().toString()));

		// Shuffle is kept while the library is open: the host pauses, stops and resumes the game.
		game.findViewById(R.id.playsong_control).performClick();
		game.findViewById(R.id.btn_media_lib).performClick();
		host.pause().stop().restart().resume();
		ImageView mode = (ImageView) game.findViewById(R.id.playsong_control);
		assertEquals(R.drawable.new_button_shuttle, shadowOf(mode.getDrawable()).getCreatedFromResId());
		assertTrue(app.library.shuffle);
		Song next = app.library.shuffledQueue.get((app.library.shuffledIndex + 1) % 4);
		game.findViewById(R.id.media_button_next).performClick();
		frames(game, () -> next.title.equals(title.getText().toString()));

		// Exit now!, then the next start (a new process: the host runs the application's onCreate)
		// reads the queue back from the Now Playing list and shows the song playing at exit.
		game.findViewById(R.id.button_turn_off).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.box_btn_cancel).performClick();
		frames(game, () -> (Long) app.equalizerState.get(SettingKeys.currentSongId) != -1L);
		// Stands in for ExitAction, whose System.exit would end the test run.
		boolean[] stopped = new boolean[1];
		app.dispatcher.setListener(new PlaybackCallback() {
			@Override
			public void run() {
				stopped[0] = true;
			}
		});
		frames(game, () -> stopped[0]);
		app.onCreate();
		GameActivity again = start(true);
		TextView shown = (TextView) again.findViewById(R.id.playsong_title);
		frames(again, () -> again.getScreen() instanceof PlayerScreen && next.title.equals(shown.getText().toString()));
		assertTrue(app.library.shuffle);
	}

	@Test
	public void tipsRotateAndTheIndexWraps() {
		((Player) RuntimeEnvironment.getApplication()).equalizerState.put(SettingKeys.indexTip, 9);
		GameActivity game = start(true);
		Player app = game.getPlayer();
		String[] tips = ((LoadScreen) game.getScreen()).tips;
		assertEquals(tips[4], ShadowToast.getTextOfLatestToast());
		assertEquals(5, app.equalizerState.get(SettingKeys.indexTip));
		// A new GL context builds a new loading screen, which shows the next tip.
		view(game).onSurfaceCreated(GL, null);
		assertEquals(tips[0], ShadowToast.getTextOfLatestToast());
		assertEquals(1, app.equalizerState.get(SettingKeys.indexTip));
	}

	@Test
	public void withoutStoragePermissionLoadingWaitsForTheGrant() {
		MediaStoreFixture.fill();
		GameActivity game = start(false);
		frames(game, () -> shadowOf(game).peekNextStartedActivity() != null);
		Intent ask = shadowOf(game).getNextStartedActivity();
		assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
		assertTrue(game.getScreen() instanceof LoadScreen);
		assertTrue(!game.getPlayer().library.isLoaded());

		// An interrupted request delivers no results: loading goes on waiting.
		Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get()
				.onRequestPermissionsResult(0, new String[0], new int[0]);
		assertTrue(!ShadowProcess.wasKilled(Process.myPid()));
		assertTrue(!game.getPlayer().library.isLoaded());

		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
		PermissionRequestActivity asker = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
		asker.onRequestPermissionsResult(0, STORAGE,
				new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		frames(game, () -> game.getScreen() instanceof PlayerScreen);
		assertTrue(game.getPlayer().library.isLoaded());
	}

	@Test
	public void anEmptyLibraryShowsTheMissingTracksDialogAndLoadingGoesOn() {
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		GameActivity game = start(true);
		frames(game, () -> ShadowDialog.getLatestDialog() != null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Error:", ((TextView) dialog.findViewById(R.id.box_title)).getText().toString());
		frames(game, () -> game.getScreen() instanceof PlayerScreen);
	}
}
