package peltalio.Audio.Effects;

import static org.junit.Assert.assertEquals;

import android.media.audiofx.Equalizer;

import com.Zenletor.Game.Extra.settings.EqualizerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AudioEffectsTest {

    /** The equalizer AudioEffects holds on its session. */
    static Equalizer live(AudioEffects effects) throws Exception {
        Field field = AudioEffects.class.getDeclaredField("equalizer");
        field.setAccessible(true);
        return (Equalizer) field.get(effects);
    }

    @Test
    public void aBandLevelReachesTheEqualizerAndComesBackFromTheSavedState() throws Exception {
        EqualizerState state = new EqualizerState(RuntimeEnvironment.getApplication());
        AudioEffects effects = new AudioEffects();
        effects.init();
        effects.setState(state);
        effects.createEqualizer(7);
        effects.setBandLevel(2, 300, true);
        assertEquals(300, effects.getBandLevel(2));
        assertEquals(300, live(effects).getBandLevel((short) 2));
        effects.saveEqualizer();

        AudioEffects next = new AudioEffects();
        next.init();
        next.setState(state);
        assertEquals(300, next.getBandLevel(2));
        // A new equalizer on another session gets the level too.
        next.createEqualizer(8);
        assertEquals(300, live(next).getBandLevel((short) 2));
    }
}
