/*
 * On each click, flips the screen's pinned flag and shows the active or inactive pin icon to match
 * it.
 */
package com.Zenletor.Game.player;

import android.view.View;

import com.AT.Mp3Player3D.R;

class PinToggleListener implements View.OnClickListener {
 final PlayerScreen screen;
 PinToggleListener(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
	public void onClick(View v) {
			screen.pinned = !screen.pinned;
			if (screen.pinned)
				screen.pinButton
						.setImageResource(R.drawable.new_button_pin);
			else
				screen.pinButton
						.setImageResource(R.drawable.new_button_pin_deactive);
	}
}
