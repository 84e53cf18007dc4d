/*
 * Drives the preset dialog opened by PlayerScreen's preset button, on a real GameActivity with the
 * fixture library loaded and the service bound. The list mirrors PresetManager: one row per
 * preset, with the current preset's row checked. A row tap selects the preset and applies it to
 * the audio effects, the engine strength and the stored preset id. A touch on a user row's flag
 * followed by a tap on that row removes the preset instead.
 */
package com.Zenletor.Game.Extra.preset;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.player.PlayerScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The preset list behind PlayerScreen's preset button.
 */
@RunWith(RobolectricTestRunner.class)
public class PresetsDialogTest {

    @Test
    public void aRowTapAppliesThePresetAndTheRemoveFlagRemovesAUserPreset() {
        MediaStoreFixture.fill();
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        Player app = game.getPlayer();
        app.library.load();
        new PlayerScreen(game, game, "GameScreen").onShow();
        // Waits for the bound controller and the ten built-ins, so the preset added below is the
        // eleventh, at index 10.
        idleUntil(() -> app.controller != null && app.presetManager.getPresets().size() == 10);
        PresetManager manager = app.presetManager;
        manager.addPreset(new EqualizerPreset("Mine", 0, true, -1, new short[5], 1f, false, (short) 0,
                false, (short) 0, false, (short) 0, (short) 0, (short) 1000, (short) 1000, (short) 0,
                (short) 0, (short) 0, (short) 0, (short) 0, (short) 0));

        game.findViewById(R.id.btn_media_audio_effect_preset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.box_list);
        // Idling the main looper lets the list lay out its rows, which getChildAt below needs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, list.getAdapter().getCount());
        // The current preset's row is checked and drawn activated.
        int current = manager.getPresets().indexOf(manager.getCurrentPreset());
        assertEquals(current, list.getCheckedItemPosition());
        assertTrue(list.getChildAt(current).isActivated());

        // "Chipmulk": strength 1.35 x, bass boost 1000, virtualizer 300.
        View row = list.getAdapter().getView(3, null, list);
        list.performItemClick(row, 3, 3);
        assertSame(manager.getPresets().get(3), manager.getCurrentPreset());
        assertEquals(3, list.getCheckedItemPosition());
        assertEquals(1000, app.audioEffects.getBassBoostStrength());
        assertEquals(300, app.audioEffects.getVirtualizerStrength());
        // The strength reaches the engine asynchronously, so it is polled instead of asserted at
        // once.
        idleUntil(() -> app.controller.getEngineInstance().getStrength() == 1.35f);
        assertEquals(3, app.equalizerState.get(SettingKeys.audioPresetId));

        row = list.getAdapter().getView(10, null, list);
        View flag = row.findViewById(R.id.btn_flag);
        assertEquals(View.VISIBLE, flag.getVisibility());
        long now = SystemClock.uptimeMillis();
        // A down on the flag before the row click turns the click into a removal: the count drops
        // to 10, numberPreset stores 10, and Chipmulk stays current and checked at position 3.
        flag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        list.performItemClick(row, 10, 10);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(10, app.equalizerState.get(SettingKeys.numberPreset));
        assertSame(manager.getPresets().get(3), manager.getCurrentPreset());
        assertEquals(3, list.getCheckedItemPosition());
    }
}
