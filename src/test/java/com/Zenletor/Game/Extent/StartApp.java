package com.Zenletor.Game.Extent;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.player.PlayerScreen;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import mediastore.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): the media store holds the audio files of -Dmusic.dir, as the
 * phone's media scanner would; GameActivity starts as the host starts it, and what the player
 * screen shows is printed. Not one of the tests: surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/** Length in ms: read from the file where the JDK can, else from its size at 128 kbit/s. */
	static int duration(File file) {
		try {
			AudioFileFormat format = AudioSystem.getAudioFileFormat(file);
			return (int) (format.getFrameLength() * 1000L / (long) format.getFormat().getFrameRate());
		} catch (Exception e) {
			return (int) (file.length() * 8 / 128);
		}
	}

	static void show(GameActivity game) {
		for (int id : new int[] {R.id.playsong_title, R.id.playsong_artist, R.id.playsong_current_time,
				R.id.playsong_total_time}) {
			System.out.println(game.getResources().getResourceEntryName(id) + ": "
					+ ((TextView) game.findViewById(id)).getText());
		}
	}

	@Test
	public void start() throws InterruptedException {
		File dir = new File(System.getProperty("music.dir", "."));
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
		File[] files = dir.listFiles(File::isFile);
		Arrays.sort(files);
		for (File file : files) {
			String name = file.getName().replaceFirst("\\.[^.]*$", "");
			MediaStoreFixture.addSong(RuntimeEnvironment.getApplication().getContentResolver(), name,
					"<unknown>", dir.getName(), file.getAbsolutePath(), duration(file));
		}
		GameActivity game = StartTest.start(true);
		TextView title = (TextView) game.findViewById(R.id.playsong_title);
		StartTest.frames(game, () -> game.getScreen() instanceof PlayerScreen && title.length() > 0);
		System.out.println("Player screen, visualizer "
				+ game.getPlayer().visualizerManager.getSelected().effect.getClass().getSimpleName());
		show(game);
		game.findViewById(R.id.media_button_toggle).performClick();
		StartTest.frames(game, () -> game.getPlayer().controller.isPlaying());
		for (int i = 0; i < 20; i++) {
			StartTest.view(game).onDrawFrame(StartTest.GL);
			shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
			Thread.sleep(100);
		}
		System.out.println("After play:");
		show(game);
	}
}
