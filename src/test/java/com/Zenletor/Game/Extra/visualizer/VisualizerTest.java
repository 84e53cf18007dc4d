/*
 * Reaches the player screen through StartTest's full start, then uses frames to keep rendering
 * until a condition holds. Choosing a visualizer sets GameScreen.chosenEffect at once, while
 * shownEffect changes only after GL frames have run. An allowed choice is written to
 * equalizerState under visualizerPreset; a locked one is shown without being stored.
 */
package com.Zenletor.Game.Extra.visualizer;

import static com.Zenletor.Game.Extent.StartTest.frames;
import static com.Zenletor.Game.Extent.StartTest.settle;
import static com.Zenletor.Game.Extent.StartTest.startToPlayerScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extent.GameScreen;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.settings.SettingKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Visualizations: chosen from the player screen's list, switched on the GL thread,
 * remembered; and the locked branch of VisualizerManager.select.
 */
@RunWith(RobolectricTestRunner.class)
public class VisualizerTest {

	@Test
	public void eachVisualizerIsChosenFromTheListDrawnWithTheSpectrumAndRemembered() {
		GameActivity game = startToPlayerScreen();
		Player app = game.getPlayer();
		GameScreen extent = game.getExtent();
		game.findViewById(R.id.media_button_toggle).performClick();
		// Starts playback and waits for the controller to report it, so every visualizer below is
		// drawn while music plays.
		frames(game, () -> app.controller != null && app.controller.isPlaying());
		// Counts down from 7 to 0, so each of the eight entries is chosen once and each choice
		// differs from the one before.
		for (int i = 7; i >= 0; i--) {
			game.findViewById(R.id.btn_media_visualization).performClick();
			ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.box_list);
			assertEquals(8, list.getAdapter().getCount());
			// The dialog's checked row follows the manager's selected index, which after each pass
			// is the i just chosen.
			assertEquals(app.visualizerManager.getSelectedIndex(), list.getCheckedItemPosition());
			shadowOf(list).performItemClick(i);
			VisualizerEffect chosen = ((VisualizerItem) app.visualizerManager.getVisualizers().get(i)).effect;
			assertSame(chosen, extent.chosenEffect);
			// The GL thread's next frame initialises it; frames then draw it and feed it the
			// 128-byte spectrum.
			frames(game, () -> extent.shownEffect == chosen);
			settle(game);
			assertEquals(i, app.equalizerState.get(SettingKeys.visualizerPreset));
		}
	}

	@Test
	public void aLockedVisualizerOffersPurchaseOrATestAndIsNotRemembered() {
		GameActivity game = startToPlayerScreen();
		Player app = game.getPlayer();
		GameScreen extent = game.getExtent();
		VisualizerManager manager = app.visualizerManager;
		VisualizerItem locked = (VisualizerItem) manager.getVisualizers().get(5);
		// Even with enabled set to true, select(game, 5, true) returns false and opens a box whose
		// OK button reads Purchase, and the chosen effect stays as it was.
		locked.enabled = true;
		VisualizerEffect shown = extent.shownEffect;
		Object saved = app.equalizerState.get(SettingKeys.visualizerPreset);

		assertFalse(manager.select(game, 5, true));
		Dialog box = ShadowDialog.getLatestDialog();
		assertEquals("Purchase", ((TextView) box.findViewById(R.id.box_btn_ok)).getText().toString());
		assertSame(shown, extent.chosenEffect);
		// Cancel closes the box and then puts the locked effect on screen, but visualizerPreset
		// keeps the value read before, so this choice is not remembered.
		box.findViewById(R.id.box_btn_cancel).performClick();
		assertFalse(box.isShowing());
		assertSame(locked.effect, extent.chosenEffect);
		frames(game, () -> extent.shownEffect == locked.effect);
		assertEquals(saved, app.equalizerState.get(SettingKeys.visualizerPreset));
		settle(game);

		// An ordinary choice returns true and is stored at once.
		assertTrue(manager.select(game, 1, true));
		assertEquals(1, app.equalizerState.get(SettingKeys.visualizerPreset));
	}
}
