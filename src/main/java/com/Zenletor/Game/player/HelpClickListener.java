package com.Zenletor.Game.player;

import android.view.View;

class HelpClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  HelpClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    //hide header
    screen.hideHeader();

    // Once rated is set, this button disposes the game without showing the dialog.
    if (!screen.rated) {
      screen.game.runOnUiThread(new HelpDialogRunnable(this));
    } else {
      screen.game.dispose();
    }
  }
}
