/*
 * Holds the list of selectable visualizers and which one is selected. The selection is stored in
 * the player's settings under SettingKeys.visualizerPreset. loadVisualizers must run first: it
 * rebuilds the eight items in a fixed order and reads the saved index. select then either applies
 * an item, saves it and returns true, or takes the enabled-item path and returns false without
 * saving. ShowPurchaseDialogTask and TestFirstListener read the package-visible visualizers list
 * directly.
 */
package com.Zenletor.Game.Extra.visualizer;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.Extra.visualization.FireRingEffect;
import com.Zenletor.Game.Extra.visualization.HeartsEffect;
import com.Zenletor.Game.Extra.visualization.HolidayParticleEffect;
import com.Zenletor.Game.Extra.visualization.HolidaySnowEffect;
import com.Zenletor.Game.Extra.visualization.LayeredParticleEffect;
import com.Zenletor.Game.Extra.visualization.ParticleBackdropEffect;
import com.Zenletor.Game.Extra.visualization.ParticleFieldEffect;
import com.Zenletor.Game.Extra.visualization.ParticleSpriteEffect;

import java.util.ArrayList;
import java.util.List;

public class VisualizerManager {
	/**
	 * The list index is the value stored as visualizerPreset, so the order of the adds in
	 * loadVisualizers fixes what each saved number means.
	 */
	List visualizers = new ArrayList();
	private int selectedIndex = 0;
	private Player player;

	public VisualizerManager(Player player) {
		this.player = player;
	}

	public void loadVisualizers() {
		this.visualizers.clear();
		// The saved index must lie between 0 and 7 for the lookup at the end of this method.
		this.selectedIndex = ((Integer) this.player.equalizerState
				.get(SettingKeys.visualizerPreset)).intValue();

		VisualizerItem visualizer = new VisualizerItem();
		visualizer.title = "Bliss";
		// Every item here is set to false, so with this list select always takes the
		// apply-and-save path.
		visualizer.enabled = false;
		visualizer.effect = new LayeredParticleEffect();
		this.visualizers.add(visualizer);

		visualizer = new VisualizerItem();
		visualizer.title = "Stars";
		visualizer.enabled = false;
		visualizer.effect = new HolidaySnowEffect();
		this.visualizers.add(visualizer);

		visualizer = new VisualizerItem();
		visualizer.title = "Bliss theme 2";
		visualizer.enabled = false;
		visualizer.effect = new HolidayParticleEffect();
		this.visualizers.add(visualizer);

		visualizer = new VisualizerItem();
		visualizer.title = "Night Sky";
		visualizer.enabled = false;
		visualizer.effect = new ParticleBackdropEffect();
		this.visualizers.add(visualizer);

		visualizer = new VisualizerItem();
		visualizer.title = "Hearts";
		visualizer.enabled = false;
		visualizer.effect = new HeartsEffect();
		this.visualizers.add(visualizer);

		visualizer = new VisualizerItem();
		visualizer.title = "Snows";
		visualizer.enabled = false;
		visualizer.effect = new ParticleSpriteEffect();
		this.visualizers.add(visualizer);

		visualizer = new VisualizerItem();
		visualizer.title = "Bubbles";
		visualizer.enabled = false;
		visualizer.effect = new ParticleFieldEffect();
		this.visualizers.add(visualizer);

		visualizer = new VisualizerItem();
		visualizer.title = "Fire ring";
		visualizer.enabled = false;
		visualizer.effect = new FireRingEffect();
		this.visualizers.add(visualizer);

		// Because all items are disabled above, onSelect is not called from here. It would run
		// only if an item were enabled.
		if (((VisualizerItem) this.visualizers.get(this.selectedIndex)).enabled)
			((VisualizerItem) this.visualizers.get(this.selectedIndex)).effect
					.onSelect();
	}

	public boolean select(AndroidGame game, int index, boolean display) {
		// The index is reset first, so an out-of-range index leaves the selection at 0 when it
		// returns false.
		this.selectedIndex = 0;
		if (index >= this.visualizers.size())
			return false;
		// Enabled items never reach saveSelection. With display set, they only get the purchase
		// dialog posted to the UI thread. Without it, they are applied directly like
		// TestFirstListener does.
		if (((VisualizerItem) this.visualizers.get(index)).enabled) {
			this.selectedIndex = index;
			if (display)
				game.runOnUiThread(new ShowPurchaseDialogTask(this, game, index));
			else {
				game.getExtent().chosenEffect = ((VisualizerItem) this.visualizers
						.get(index)).effect;
				if (((VisualizerItem) this.visualizers.get(index)).enabled)
					((VisualizerItem) this.visualizers.get(index)).effect
							.onSelect();
				game.setScreen(game.getExtent().gameScreen);
				game.getExtent().gameScreen.onSelect();
			}
			return false;
		}
		// For example, select(game, 7, true) on the loaded list sets the index to 7, shows "Fire
		// ring" on the game screen, stores 7 and returns true.
		this.selectedIndex = index;
		game.getExtent().chosenEffect = ((VisualizerItem) this.visualizers
				.get(index)).effect;
		game.setScreen(game.getExtent().gameScreen);
		game.getExtent().gameScreen.onSelect();
		saveSelection();

		return true;
	}

	public void saveSelection() {
		// Stores the index as an Integer, the same type loadVisualizers casts it back to.
		this.player.equalizerState.put(SettingKeys.visualizerPreset,
				Integer.valueOf(this.selectedIndex));
	}

	public final List getVisualizers() {
		return this.visualizers;
	}

	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	public VisualizerItem getSelected() {
		return (VisualizerItem) this.visualizers.get(this.selectedIndex);
	}
}
