/*
 * Cycles the play mode on each tap. The current icon resource in playIconRes serves as the mode
 * state, and the library's repeat and shuffle flags are kept in step with it.
 */
package com.Zenletor.Game.player;

import android.view.View;

import com.AT.Mp3Player3D.R;

class RepeatModeClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  RepeatModeClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  // cycles normal -> shuffle -> repeat -> normal
  public void onClick(View v) {
    // Exactly one branch runs per tap. A playIconRes matching none of the three icons leaves both
    // the mode and the icon unchanged.
    if (screen.playIconRes == R.drawable.new_button_normal) {
      screen.player.library.repeat = false;
      screen.player.library.shuffle = true;
      screen.playIconRes = R.drawable.new_button_shuttle;
      screen.playControl.setImageResource(screen.playIconRes);
    } else if (screen.playIconRes == R.drawable.new_button_shuttle) {
      screen.player.library.repeat = true;
      screen.player.library.shuffle = false;
      screen.playIconRes = R.drawable.new_button_repeat;
      screen.playControl.setImageResource(screen.playIconRes);
    } else if (screen.playIconRes == R.drawable.new_button_repeat) {
      screen.player.library.repeat = false;
      screen.player.library.shuffle = false;
      screen.playIconRes = R.drawable.new_button_normal;
      screen.playControl.setImageResource(screen.playIconRes);
    }
  }
}
