/*
 * Setup fills the media fixture, starts GameActivity, loads the library, stores Iron Man as the
 * current song and shows a PlayerScreen, waiting until its title reads Iron Man. The click, toggle
 * and swipe helpers act on views and then poll with idleUntil until the title or the playing state
 * changes, because commands reach the controller asynchronously. The tests cover the transport
 * controls, seeking, the play-mode cycle and its saving, the header fade, the queue list activity,
 * the Back key, and the exit broadcast that saves the settings.
 */
package com.Zenletor.Game.player;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.Activity.SongsSubList;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.callback.PlaybackCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The player screen, the current queue and exit, on the views PlayerScreen wires itself
 * and the service the application binds.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreenTest {
    private GameActivity game;
    private Player app;
    private PlayerScreen screen;
    private PlaybackController controller;

    @Before
    public void showTheSongSavedAtTheLastExit() {
        MediaStoreFixture.fill();
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        app = game.getPlayer();
        app.library.load();
        app.equalizerState.put(SettingKeys.currentSongId, MediaStoreFixture.ironMan);
        screen = new PlayerScreen(game, game, "GameScreen");
        screen.onShow();
        // The saved song id is restored on show. The controller is captured only after the title
        // reflects it, so the binding has finished.
        idleUntil(() -> "Iron Man".equals(text(R.id.playsong_title)));
        controller = app.controller;
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private void click(int id, String title) {
        game.findViewById(id).performClick();
        idleUntil(() -> title.equals(text(R.id.playsong_title)));
    }

    private void toggle(boolean playing) {
        game.findViewById(R.id.media_button_toggle).performClick();
        idleUntil(() -> controller.isPlaying() == playing);
    }

    /**
     * Sends a down at fromX and an up at toX at the same moment and height. The test shows that
     * 500 to 800 moves forward and 800 to 500 moves back, while 500 to 500 keeps the song and
     * counts only as a touch.
     */
    private void swipe(float fromX, float toX, String title) {
        View layout = game.findViewById(R.id.main_game_layout);
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, 300, 0));
        idleUntil(() -> title.equals(text(R.id.playsong_title)));
    }

    @Test
    public void followsTheSongAndItsControlsActOnTheQueue() throws InterruptedException {
        assertEquals("Sabbath", text(R.id.playsong_artist));
        // 03:00 matches the seek bar's maximum of 180 checked below, so the bar counts in seconds.
        assertEquals("03:00", text(R.id.playsong_total_time));
        assertFalse(controller.isPlaying());
        toggle(true);
        ImageView toggle = (ImageView) game.findViewById(R.id.media_button_toggle);
        assertEquals(R.drawable.new_button_pause, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        click(R.id.media_button_next, "Paranoid");
        click(R.id.media_button_back, "Iron Man");
        swipe(500, 800, "Paranoid");
        swipe(800, 500, "Iron Man");

        SeekBar bar = (SeekBar) game.findViewById(R.id.playsong_seek_bar);
        assertEquals(180, bar.getMax());
        // setProgress alone does not seek. The start and stop tracking callbacks commit 60, and
        // the current-time label then reads 01:00.
        bar.setProgress(60);
        shadowOf(bar).getOnSeekBarChangeListener().onStartTrackingTouch(bar);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(60, controller.getPosition());
        idleUntil(() -> "01:00".equals(text(R.id.playsong_current_time)));

        View mode = game.findViewById(R.id.playsong_control);
        // Each click steps the mode: off to shuffle, shuffle to repeat, repeat back to off.
        mode.performClick();
        assertTrue(app.library.shuffle);
        mode.performClick();
        assertTrue(app.library.repeat);
        assertFalse(app.library.shuffle);
        // onStop writes both modes to equalizerState as they stand at that moment: repeat true,
        // random false.
        screen.onStop();
        assertTrue((Boolean) app.equalizerState.get(SettingKeys.repeatMode));
        assertFalse((Boolean) app.equalizerState.get(SettingKeys.randomMode));
        mode.performClick();
        assertFalse(app.library.repeat || app.library.shuffle);

        // Unpinned, the header fades out after three ticks; a touch shows it again, drawn opaque.
        View header = game.findViewById(R.id.header_box_layout);
        // This touch shows the header and starts its countdown. The loop then advances the looper
        // 100 ms at a time, sleeping 50 ms for other threads, up to 100 times or until the header
        // is INVISIBLE.
        swipe(500, 500, "Iron Man");
        for (int i = 0; i < 100 && header.getVisibility() != View.INVISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(View.INVISIBLE, header.getVisibility());
        // The window goes on drawing its views, the fade's last frame among them.
        game.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)));
        swipe(500, 500, "Iron Man");
        assertEquals(View.VISIBLE, header.getVisibility());
        // The alpha on screen is the running animation's alpha, if any, times the view's own
        // alpha, and it must be exactly 1.
        Transformation drawn = new Transformation();
        if (header.getAnimation() != null)
            header.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), drawn);
        assertEquals(1f, drawn.getAlpha() * header.getAlpha(), 0f);
    }

    @Test
    public void thePlaylistBoxOpensTheQueueAndATapPlaysFromIt() {
        // The click starts SongsSubList and copies the active queue into subListSongs for that
        // activity to show.
        game.findViewById(R.id.current_playlist).performClick();
        Intent open = shadowOf(game).getNextStartedActivity();
        assertEquals(SongsSubList.class.getName(), open.getComponent().getClassName());
        assertEquals(app.library.getActiveQueue(), app.library.subListSongs);

        SongsSubList list = Robolectric.buildActivity(SongsSubList.class, open).setup().get();
        ListView songs = (ListView) list.findViewById(R.id.songs_sub_list_view);
        // Row 1 plays Blue Train and finishes the list activity; next then plays Iron Man, so Iron
        // Man follows Blue Train in the queue.
        shadowOf(songs).performItemClick(1);
        idleUntil(() -> "Blue Train".equals(text(R.id.playsong_title)));
        assertTrue(list.isFinishing());
        click(R.id.media_button_next, "Iron Man");
    }

    @Test
    public void backLeavesWhilePlayingAsksForARatingWhenPausedAndExitSavesTheSettings() {
        toggle(true);
        // While playing, Back finishes the activity; when paused, Back opens the rate box instead.
        screen.onKey("Back");
        assertTrue(game.isFinishing());

        toggle(false);
        screen.onKey("Back");
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Help DevStudio :)", ((TextView) rate.findViewById(R.id.box_title)).getText().toString());

        click(R.id.media_button_next, "Paranoid");
        // Shuffle is set straight on the library, so randomMode turns true only when the exit
        // handler saves the settings. The wait proves the save ran, and currentSongId then holds
        // Paranoid, the song playing at that moment.
        app.library.shuffle = true;
        // The notification's exit button.
        app.sendBroadcast(new Intent("com.Zenletor.Game.Extra.PlayerService.ACTION_EXIT"));
        idleUntil(() -> (Boolean) app.equalizerState.get(SettingKeys.randomMode));
        assertEquals(MediaStoreFixture.paranoid, (long) (Long) app.equalizerState.get(SettingKeys.currentSongId));
        // Stands in for ExitAction, whose System.exit would end the test run.
        final boolean[] stopped = new boolean[1];
        app.dispatcher.setListener(new PlaybackCallback() {
            @Override
            public void run() {
                stopped[0] = true;
            }
        });
        idleUntil(() -> stopped[0]);
        // The engine instance going null shows playback was released after the exit.
        idleUntil(() -> controller.getEngineInstance() == null);
    }
}
