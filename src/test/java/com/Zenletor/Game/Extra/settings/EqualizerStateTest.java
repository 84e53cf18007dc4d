/*
 * Checks that EqualizerState returns each key's default before any write, for int, boolean, float,
 * long and string keys. Values put through one instance must then be read back by a second
 * instance built on the same context, so each put has to be persisted and not only kept in the
 * instance.
 */
package com.Zenletor.Game.Extra.settings;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.Zenletor.Game.Extra.PlayerService.Player;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EqualizerStateTest {

    /** Lets the bind of the application's first request finish, or it holds up later tests' tasks. */
    @After
    public void letTheApplicationBind() {
        Player app = (Player) RuntimeEnvironment.getApplication();
        idleUntil(() -> app.controller != null);
    }

    @Test
    public void eachTypeReadsBackItsDefaultThenItsValueInANewInstance() {
        Context app = RuntimeEnvironment.getApplication();
        EqualizerState state = new EqualizerState(app);
        // A PrefValue built here with its own name and default behaves like the SettingKeys
        // constants.
        PrefValue name = new PrefValue("PRESET_NAME10", "<unknow>");
        assertEquals(-1, state.get(SettingKeys.eqPreset));
        assertEquals(false, state.get(SettingKeys.eqEnabled));
        assertEquals(1f, state.get(SettingKeys.sBand));
        assertEquals(-1L, state.get(SettingKeys.currentSongId));
        assertEquals("<unknow>", state.get(name));

        state.put(SettingKeys.eqPreset, 3);
        state.put(SettingKeys.eqEnabled, true);
        state.put(SettingKeys.sBand, 1.25f);
        state.put(SettingKeys.currentSongId, 42L);
        state.put(name, "Mine");

        // A new instance on the same application context has only the stored values to read from.
        EqualizerState again = new EqualizerState(app);
        assertEquals(3, again.get(SettingKeys.eqPreset));
        assertEquals(true, again.get(SettingKeys.eqEnabled));
        assertEquals(1.25f, again.get(SettingKeys.sBand));
        assertEquals(42L, again.get(SettingKeys.currentSongId));
        assertEquals("Mine", again.get(name));
    }
}
