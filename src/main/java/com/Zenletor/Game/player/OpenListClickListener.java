/*
 * Opens NewListActivity for a result with request code 0, the same code OpenSongsClickListener
 * passes when it opens the song list.
 */
package com.Zenletor.Game.player;

import android.content.Intent;
import android.view.View;

import com.Zenletor.Game.Extra.Activity.NewListActivity;

class OpenListClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  OpenListClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    Intent intent = new Intent(screen.game, NewListActivity.class);
    screen.game.startActivityForResult(intent, 0);
  }
}
