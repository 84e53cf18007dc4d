/*
 * OK button of the help dialog. The flag is stored in equalizerState before disposing, and while
 * rated is set HelpClickListener disposes directly instead of showing the dialog.
 */
package com.Zenletor.Game.player;

import android.view.View;

import com.Zenletor.Game.Extra.settings.SettingKeys;

class HelpOkListener implements View.OnClickListener {
  final HelpDialogRunnable owner;

  HelpOkListener(HelpDialogRunnable owner) {
    this.owner = owner;
  }

  public void onClick(View v) {
    owner.owner.screen.openMarket();
    owner.owner.screen.rated = true;
    owner.owner.screen.player.equalizerState.put(SettingKeys.rated, owner.owner.screen.rated);
    owner.owner.screen.game.dispose();
  }
}
