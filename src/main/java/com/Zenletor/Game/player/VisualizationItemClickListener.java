/*
 * Applies a tapped visualization. It hides the purchase box, selects the row's visualizer and
 * gives its effect a VisualizationSceneCallback as its scene. It then resumes ads if they are
 * enabled and closes the dialog.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

class VisualizationItemClickListener implements AdapterView.OnItemClickListener {
  final VisualizationClickListener owner;
  final Dialog dialog;

  VisualizationItemClickListener(VisualizationClickListener owner, Dialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void onItemClick(AdapterView<?> parent, View view,
           int position, long id) {
        owner.screen.purchaseBox.setVisibility(View.INVISIBLE);
        owner.screen.player.visualizerManager.select(owner.screen.game, position, true);

        // getSelected() is read after select, so the scene is set on the newly chosen effect.
        owner.screen.player.visualizerManager.getSelected().effect.setScene
            (new VisualizationSceneCallback(this));

        //resume ads
        if (owner.screen.player.adsEnabled)
          owner.screen.game.getAdController().resumeAd();

        dialog.cancel();
  }
}
