package com.Zenletor.Game.Extra.visualizer;

import android.app.Dialog;
import android.view.View;

/**
 * Switches to the visualizer at the parent task's index in the same way as the non-display path of
 * VisualizerManager.select: it sets the chosen effect, calls onSelect when the item is enabled,
 * moves to the game screen and notifies it. It never changes the manager's saved selection.
 */
class TestFirstListener implements View.OnClickListener {
	TestFirstListener(ShowPurchaseDialogTask parent, Dialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	final ShowPurchaseDialogTask parent;
	final Dialog dialog;

	public void onClick(View v) {
		this.parent.game.getExtent().chosenEffect = ((VisualizerItem) this.parent.manager.visualizers
				.get(this.parent.index)).effect;
		if (((VisualizerItem) this.parent.manager.visualizers
				.get(this.parent.index)).enabled)
			((VisualizerItem) this.parent.manager.visualizers
					.get(this.parent.index)).effect.onSelect();
		this.parent.game.setScreen(this.parent.game.getExtent().gameScreen);
		this.parent.game.getExtent().gameScreen.onSelect();
		// The dialog is cancelled only after the screen change, so it closes on top of the game
		// screen.
		this.dialog.cancel();
	}
}
