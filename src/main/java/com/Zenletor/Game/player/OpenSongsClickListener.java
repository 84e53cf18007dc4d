/*
 * Opens the song list activity on the tracks currently queued.
 */
package com.Zenletor.Game.player;

import android.content.Intent;
import android.view.View;

import com.Zenletor.Game.Extra.Activity.SongsSubList;

class OpenSongsClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  OpenSongsClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    //init songs
    screen.player.library.subListSongs.clear();
    screen.player.library.subListSongs.addAll
        (screen.player.library.getActiveQueue());

    Intent intent = new Intent(screen.game, SongsSubList.class);
    intent.putExtra("From", "GameScreen");
    screen.game.startActivityForResult(intent, 0);
  }
}
