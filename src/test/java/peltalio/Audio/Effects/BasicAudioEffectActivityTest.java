/*
 * Drives the audio effects screen against the effects owned by the app's bound service. The test
 * fills the fake media store, starts the service and waits for its controller, then builds the
 * activity. Toggle clicks and seek bar moves are checked on the live equalizer, reverb, bass boost
 * and engine strength. A preset saved through the name dialog is appended to the preset list.
 * Pausing the screen stores the settings, which a new AudioEffects then reads back from a fresh
 * EqualizerState.
 */
package peltalio.Audio.Effects;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.perform;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.audiofx.BassBoost;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.preset.EqualizerPreset;
import com.Zenletor.Game.Extra.settings.EqualizerState;
import com.Zenletor.Game.Extra.settings.SettingKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The audio effects screen on the effects the bound service drives.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicAudioEffectActivityTest {
    private BasicAudioEffectActivity activity;

    /**
     * Calls the shadow's registered listener directly with fromUser true, so the activity's
     * handler runs as it would for a user drag.
     */
    private void move(int id, int progress) {
        SeekBar bar = (SeekBar) activity.findViewById(id);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
    }

    @Test
    public void changesReachTheSessionAreSavedOnPauseAndASavedPresetIsAdded() throws Exception {
        MediaStoreFixture.fill();
        Player app = (Player) RuntimeEnvironment.getApplication();
        // The empty action only starts and binds the service; the next line waits until its
        // controller is set.
        perform(app, c -> { });
        idleUntil(() -> app.controller != null);
        ActivityController<BasicAudioEffectActivity> screen =
                Robolectric.buildActivity(BasicAudioEffectActivity.class).setup();
        activity = screen.get();
        AudioEffects effects = app.audioEffects;

        // The start applied the default preset, "Strong Bass": equalizer on, reverb off.
        assertTrue(AudioEffectsTest.live(effects, "equalizer").getEnabled());
        // Each click flips its toggle: the equalizer goes from on to off and the reverb from off
        // to on.
        activity.findViewById(R.id.eq_toggle).performClick();
        activity.findViewById(R.id.er_toggle).performClick();
        assertFalse(AudioEffectsTest.live(effects, "equalizer").getEnabled());
        assertTrue(AudioEffectsTest.live(effects, "reverb").getEnabled());
        move(R.id.bb_band, 600);
        // Progress 900 shows as "1000" in the label and is stored as decay time 1000, so the label
        // is not the raw progress.
        move(R.id.er_decaytime_band, 900);
        move(R.id.s_band, 75);
        assertEquals(600, ((BassBoost) AudioEffectsTest.live(effects, "bassBoost")).getRoundedStrength());
        assertEquals("1000", ((TextView) activity.findViewById(R.id.er_decaytime_tv_minstr)).getText().toString());
        assertEquals(1.25f, app.controller.getEngineInstance().getStrength(), 0f);
        // After manual changes the current preset id is -1.
        assertEquals(-1, app.presetManager.getCurrentPreset().id);

        activity.findViewById(R.id.btn_save_new_preset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("Mine");
        // OK adds the preset last in the list with id 10, carrying bass 600 and strength 1.25.
        dialog.findViewById(R.id.box_btn_ok).performClick();
        List presets = app.presetManager.getPresets();
        EqualizerPreset mine = (EqualizerPreset) presets.get(presets.size() - 1);
        assertEquals("Mine", mine.name);
        assertEquals(10, mine.id);
        assertEquals(600, mine.bbValue);
        assertEquals(1.25f, mine.sValue, 0f);

        // Pausing is what writes the settings; the new AudioEffects reads them through a new
        // EqualizerState, not from the live instance.
        screen.pause();
        AudioEffects next = new AudioEffects();
        next.init();
        next.setState(new EqualizerState(app));
        assertFalse(next.isEqualizerEnabled());
        assertTrue(next.isReverbEnabled());
        assertEquals(600, next.getBassBoostStrength());
        assertEquals(1000, next.getDecayTime());
        assertEquals(1.25f, (Float) app.equalizerState.get(SettingKeys.sBand), 0f);
        assertEquals(-1, app.equalizerState.get(SettingKeys.audioPresetId));
        // numberPreset ends at 11, one past the new preset's id of 10.
        assertEquals(11, app.equalizerState.get(SettingKeys.numberPreset));
    }
}
