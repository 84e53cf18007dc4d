/*
 * Checks under Robolectric that an equalizer band level set through AudioEffects reaches the live
 * Equalizer on its session, and that once saved into an EqualizerState it is read back by a fresh
 * AudioEffects and applied to an equalizer on another session. The live helper reads a private
 * effect field by reflection, and the @After step waits for the application's controller before
 * the next test starts.
 */
package peltalio.Audio.Effects;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;

import com.Zenletor.Game.Extra.settings.EqualizerState;

import com.Zenletor.Game.Extra.PlayerService.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AudioEffectsTest {

    /** Lets the bind of the application's first request finish, or it holds up later tests' tasks. */
    @After
    public void letTheApplicationBind() {
        Player app = (Player) RuntimeEnvironment.getApplication();
        idleUntil(() -> app.controller != null);
    }

    /** The effect AudioEffects holds on its session under that field name. */
    static AudioEffect live(AudioEffects effects, String name) throws Exception {
        // getDeclaredField finds only fields declared on AudioEffects itself and throws
        // NoSuchFieldException on a wrong name; the cast below throws if the field holds no
        // AudioEffect.
        Field field = AudioEffects.class.getDeclaredField(name);
        field.setAccessible(true);
        return (AudioEffect) field.get(effects);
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
        assertEquals(300, ((Equalizer) live(effects, "equalizer")).getBandLevel((short) 2));
        effects.saveEqualizer();

        // next shares the same state object, so the 300 it reports can only come through what
        // saveEqualizer stored, not from the first instance.
        AudioEffects next = new AudioEffects();
        next.init();
        next.setState(state);
        assertEquals(300, next.getBandLevel(2));
        // A new equalizer on another session gets the level too.
        next.createEqualizer(8);
        assertEquals(300, ((Equalizer) live(next, "equalizer")).getBandLevel((short) 2));
    }
}
