/*
 * Runs playback against the real application object. Every test starts from the four-song fixture,
 * loads the library, and obtains the PlayerService by running an empty request on the
 * application's dispatcher. Songs are started through the application or by direct calls on the
 * service. Time advances by idling the main looper, so song ends and progress ticks follow the
 * looper's clock. perform and idleUntil are also used by the activity tests to wait on the
 * dispatcher's background binding.
 */
package com.Zenletor.Game.Extra.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.callback.PlaybackCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Playback and the rules it rests on, through the application's dispatcher and the service it binds.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    /**
     * Prefix of the broadcast actions; NEXT, BACK and TOGGLE are appended to it.
     */
    private static final String ACTIONS = "com.Zenletor.Game.Extra.PlayerService.ACTION_";

    private Player app;
    private PlaylistManager library;
    private PlayerService service;
    private List<Song> queue;

    @Before
    public void bind() {
        MediaStoreFixture.fill();
        app = (Player) RuntimeEnvironment.getApplication();
        library = app.library;
        library.load();
        queue = new ArrayList<>(library.orderedQueue);
        // The controller the dispatcher passes to requests is the service itself, so a no-op
        // request both binds it and yields it.
        service = (PlayerService) perform(app, c -> { });
    }

    /** Hands the request to the application's dispatcher and idles until it has been performed. */
    public static PlaybackController perform(Player app, PlayerRequest request) {
        // A one-element array, since the lambda may only capture effectively final locals; it
        // stays null until the request has run.
        final PlaybackController[] done = new PlaybackController[1];
        app.dispatcher.execute(c -> {
            request.perform(c);
            // Set only after request.perform returns, so the wait below also covers the request's
            // own work.
            done[0] = c;
        });
        idleUntil(() -> done[0] != null);
        return done[0];
    }

    /** Idles the main looper while the dispatcher's background task binds and hands requests on. */
    public static void idleUntil(BooleanSupplier condition) {
        // At most 500 rounds of an idle plus a 10 ms sleep, about five seconds, which gives the
        // background thread time to bind and post.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
        }
        // If the condition never held, the test fails here instead of hanging.
        assertTrue(condition.getAsBoolean());
    }

    /** Plays the song as the library pages do: through the application and its broadcast. */
    private void play(Song song) {
        app.setCurrentSong(song);
        // The switch happens asynchronously, so this waits until the service's current song is
        // this very object.
        idleUntil(() -> service.getCurrentSong() == song);
    }

    private void seek(int seconds) {
        service.seekTo(seconds);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void send(Intent intent, int steps) {
        Song before = service.getCurrentSong();
        app.sendBroadcast(intent);
        // The target is the queue index of the song before the broadcast, moved by steps. Adding 4
        // before % keeps the index from going negative: from index 0 a step of -1 gives (0 - 1 +
        // 4) % 4 = 3, the last song.
        idleUntil(() -> service.getCurrentSong() == queue.get((queue.indexOf(before) + steps + 4) % 4));
    }

    @Test
    public void playsAQueuedSongWithItsNotificationButtonsHeadsetAndAudioFocus() {
        play(queue.get(0));
        assertTrue(service.isPlaying());
        // Five seconds of looper time move the position to 5, so positions are counted in seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(5, service.getPosition());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Alabama", notification.extras.getString(Notification.EXTRA_TITLE));

        send(new Intent(ACTIONS + "NEXT"), 1);
        assertEquals("Blue Train", service.getCurrentSong().title);
        send(new Intent(ACTIONS + "BACK"), -1);
        send(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)), 1);
        send(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)), -1);
        assertTrue(service.isPlaying());

        // The listener is taken from the last audio focus request recorded by the AudioManager
        // shadow. It is called directly to simulate a loss and a gain of focus.
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(service.isPlaying());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(service.isPlaying());

        app.sendBroadcast(new Intent(ACTIONS + "TOGGLE"));
        idleUntil(() -> !service.isPlaying());
    }

    @Test
    public void theEndOfASongPlaysTheNextOneOrTheSameWithRepeat() {
        play(queue.get(3));
        // Fixture songs last 180 s, so 181 s pass the end of the last queued song; the queue wraps
        // to its first song and keeps playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertSame(queue.get(0), service.getCurrentSong());
        assertTrue(service.isPlaying());

        library.repeat = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertSame(queue.get(0), service.getCurrentSong());
        assertTrue(service.isPlaying());
        // With repeat on, the same song restarts, so the position is back near 0 rather than past
        // the end.
        assertTrue(service.getPosition() < 10);
    }

    @Test
    public void nextAndPreviousWrapInBothOrdersAndShuffleKeepsBothIndexesOnOneSong() {
        // With nothing played yet, previous lands on the last queued song, and next then wraps to
        // the first.
        perform(app, c -> c.playPreviousSong());
        assertSame(queue.get(3), service.getCurrentSong());
        perform(app, c -> c.playNextSong());
        assertSame(queue.get(0), service.getCurrentSong());

        library.shuffle = true;
        // Snapshot of the shuffled order. Each next must step through it by one, wrapping mod 4,
        // while currentIndex in the ordered queue points at the same song.
        List<Song> shuffled = new ArrayList<>(library.shuffledQueue);
        int start = library.shuffledIndex;
        for (int i = 1; i <= 4; i++) {
            perform(app, c -> c.playNextSong());
            assertSame(shuffled.get((start + i) % 4), service.getCurrentSong());
            assertSame(service.getCurrentSong(), library.orderedQueue.get(library.currentIndex));
        }
        perform(app, c -> c.playPreviousSong());
        assertSame(shuffled.get((start + 3) % 4), service.getCurrentSong());
        assertSame(service.getCurrentSong(), library.orderedQueue.get(library.currentIndex));

        library.shuffle = false;
        Song from = service.getCurrentSong();
        perform(app, c -> c.playNextSong());
        assertSame(queue.get((queue.indexOf(from) + 1) % 4), service.getCurrentSong());
        // After shuffle is switched off, next follows the ordered queue, and shuffledIndex is
        // still kept on the playing song.
        assertSame(service.getCurrentSong(), library.shuffledQueue.get(library.shuffledIndex));
    }

    @Test
    public void seeksAreClampedToTheOpenSong() {
        // With no song open, a seek leaves the position at 0.
        seek(30);
        assertEquals(0, service.getPosition());
        play(queue.get(0));
        // Paused, so a seek to the end does not move on to the next song.
        service.pauseOrResume();
        seek(100);
        assertEquals(100, service.getPosition());
        seek(-5);
        assertEquals(0, service.getPosition());
        // Seeks clamp to 0 through 180: -5 gives 0 and 1000 gives 180, the song's length in
        // seconds.
        seek(1000);
        assertEquals(180, service.getPosition());
    }

    @Test
    public void pauseAndResumeFollowTheServiceState() {
        // resume returns false when there is nothing to resume or the song already plays, as the
        // second call below shows.
        assertFalse(service.resume());
        service.pauseOrResume();
        assertFalse(service.isPlaying());
        assertNull(service.getCurrentSong());

        // Opened while not playing: it waits for a resume.
        service.playSong(queue.get(1));
        assertSame(queue.get(1), service.getCurrentSong());
        assertFalse(service.isPlaying());
        assertTrue(service.resume());
        assertFalse(service.resume());
        assertTrue(service.isPlaying());

        // Opened while playing: it starts at once.
        service.playSong(queue.get(2));
        assertTrue(service.isPlaying());

        service.pauseOrResume();
        assertFalse(service.isPlaying());
        // pauseOrResume drops the foreground state on pause, unlike togglePlayPause below.
        assertTrue(shadowOf(service).isForegroundStopped());
        service.pauseOrResume();
        assertTrue(service.isPlaying());

        // The notification's toggle pauses but keeps the notification.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        service.togglePlayPause();
        assertFalse(service.isPlaying());
        assertFalse(shadowOf(service).isForegroundStopped());
        assertNotSame(shown, shadowOf(service).getLastForegroundNotification());
        service.togglePlayPause();
        assertTrue(service.isPlaying());

        // A song whose file is gone opens nothing, so nothing plays.
        Song gone = new Song();
        // This path was never registered with ShadowMediaPlayer, so the player cannot open it.
        gone.path = "/sdcard/Music/gone.mp3";
        service.playSong(gone);
        assertFalse(service.isPlaying());
    }

    @Test
    public void progressTicksEndWithTheService() throws InterruptedException {
        int[] ticks = new int[1];
        service.setProgressListener(new PlaybackCallback() {
            @Override
            public void onChange() {
                ticks[0]++;
            }
        });
        // Ticks arrive on their own while the service lives. After onDestroy, 1.5 s of real time
        // followed by an idle must produce none.
        idleUntil(() -> ticks[0] > 0);
        service.onDestroy();
        shadowOf(Looper.getMainLooper()).idle();
        ticks[0] = 0;
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ticks[0]);
    }
}
