/*
 * Touch handler on the main layout. Every touch shows the header again and a press records its x.
 * A release more than 200 px to the left of the press plays the previous song, and more than 200
 * px to the right plays the next, both through the player's dispatcher.
 */
package com.Zenletor.Game.player;

import android.view.MotionEvent;
import android.view.View;

class SwipeListener implements View.OnTouchListener {
 final PlayerScreen screen;
 SwipeListener(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
 public boolean onTouch(View v, MotionEvent event) {
		screen.showHeader();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			screen.touchDownX = event.getX();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			screen.touchUpX = event.getX();
			// e.g. a press at 500 and a release at 250 give -250, a previous-song swipe; a move of
			// exactly 200 either way does nothing.
			if (screen.touchUpX - screen.touchDownX < -200) {
				screen.player.dispatcher.execute(new PrevSongCallback(this));
			} else if (screen.touchUpX - screen.touchDownX > 200) {
				screen.player.dispatcher.execute(new NextSongCallback(this));
			}
		}

		// Returning true claims the gesture, so the release reaches this listener after the press.
		return true;
	}
}
