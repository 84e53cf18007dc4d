/*
 * Tests PresetManager on the Robolectric application's Player: built-in presets, user presets that
 * are added, removed, selected and saved, and a fresh manager that reloads them. Before any
 * manager is built, each test initialises the application's AudioEffects with the stored equalizer
 * state. Selecting a preset at load pushes its values into those same effects, so the tests can
 * read the effects to see what was applied.
 */
package com.Zenletor.Game.Extra.preset;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.settings.PrefValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import peltalio.Audio.Effects.AudioEffects;

@RunWith(RobolectricTestRunner.class)
public class PresetManagerTest {

    /** Lets the bind of the application's first request finish, or it holds up later tests' tasks. */
    @After
    public void letTheApplicationBind() {
        Player app = (Player) RuntimeEnvironment.getApplication();
        idleUntil(() -> app.controller != null);
    }
    private Player player;
    private AudioEffects effects;

    @Before
    public void setUp() {
        player = (Player) RuntimeEnvironment.getApplication();
        effects = player.audioEffects;
        // The effects must exist before they take the stored state, and every manager built later
        // applies presets to this same object.
        effects.init();
        effects.setState(player.equalizerState);
    }

    private PresetManager loaded() {
        PresetManager manager = new PresetManager(player);
        manager.loadPresets();
        return manager;
    }

    /**
     * Gives each field a distinct value so the reload can be checked field by field: bandLevels[4]
     * 1500, sValue 1.3, vtValue 400, decayTime 12000, roomHfLevel -3000, bass boost 700 and reverb
     * level -2000.
     */
    private static EqualizerPreset user(String name) {
        return new EqualizerPreset(name, 0, false, -1, new short[] {-300, 0, 100, 200, 1500}, 1.3f,
                true, (short) 700, true, (short) 400, true, (short) 900, (short) -2000,
                (short) 12000, (short) 500, (short) 40, (short) 800, (short) 200, (short) -500,
                (short) -1000, (short) -3000);
    }

    @Test
    public void aUserPresetLastsAndARemovedIdIsNotGivenAgain() {
        // Mine gets id 10 and Gone id 11, after the ten built-ins. Removing 11 and selecting 10
        // leaves 11 presets after the reload, with Mine at index 10 and current.
        PresetManager manager = loaded();
        assertTrue(manager.addPreset(user("Mine")));
        assertTrue(manager.addPreset(user("Gone")));
        assertTrue(manager.removePreset(11));
        manager.selectPresetById(10);
        manager.savePresets();

        PresetManager again = loaded();
        List presets = again.getPresets();
        assertEquals(11, presets.size());
        EqualizerPreset mine = (EqualizerPreset) presets.get(10);
        assertSame(mine, again.getCurrentPreset());
        assertEquals("Mine", mine.name);
        assertEquals(10, mine.id);
        assertEquals(1500, mine.bandLevels[4]);
        assertEquals(1.3f, mine.sValue, 0f);
        assertEquals(400, mine.vtValue);
        assertEquals(12000, mine.decayTime);
        assertEquals(-3000, mine.roomHfLevel);
        // Applied to the effects when it was reselected at load.
        assertEquals(700, effects.getBassBoostStrength());
        assertEquals(-2000, effects.getReverbLevel());

        // Although Gone's id 11 was removed, the next preset gets 12, so a removed id is not
        // handed out again even after a save and load.
        assertTrue(again.addPreset(user("Next")));
        assertEquals(12, ((EqualizerPreset) presets.get(11)).id);
    }

    @Test
    public void theTenBuiltInsStayAndTheListStopsAtFifty() {
        // Stores a name under the key for preset 3, yet the loaded name at index 3 is still
        // Chipmulk, and that built-in cannot be removed.
        player.equalizerState.put(new PrefValue("PRESET_NAME3", "<unknow>"), "Stored");
        PresetManager manager = loaded();
        assertEquals("Chipmulk", ((EqualizerPreset) manager.getPresets().get(3)).name);
        assertFalse(manager.removePreset(3));
        // Forty user presets on top of the ten built-ins reach fifty; the next add returns false
        // and the size stays 50.
        for (int i = 10; i < 50; i++) {
            assertTrue(manager.addPreset(user("P" + i)));
        }
        assertFalse(manager.addPreset(user("Too many")));
        assertEquals(50, manager.getPresets().size());
        // With user presets there, a built-in's id still removes nothing.
        assertFalse(manager.removePreset(8));
    }

    @Test
    public void theFlatPresetIsRememberedAndLeavesTheEffectsAlone() {
        PresetManager manager = loaded();
        assertEquals(0, manager.getCurrentPreset().id);
        // Preset id 0 is current after the first load, and bass boost then reads 1000.
        assertEquals(1000, effects.getBassBoostStrength());
        effects.setBassBoostStrength(123, true);
        // Selecting -1 and saving means the reload reselects -1. The manual strength of 123
        // survives because that preset leaves the effects untouched.
        manager.selectPresetById(-1);
        manager.savePresets();

        PresetManager again = loaded();
        assertEquals(-1, again.getCurrentPreset().id);
        assertEquals(123, effects.getBassBoostStrength());
    }
}
