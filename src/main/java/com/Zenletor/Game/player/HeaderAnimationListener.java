/*
 * Finishes PlayerScreen.hideHeader's fade-out. A view animation does not change visibility, so
 * without this the header would show again once the animation ends.
 */
package com.Zenletor.Game.player;

import android.view.View;
import android.view.animation.Animation;

class HeaderAnimationListener implements Animation.AnimationListener {
 final PlayerScreen screen;
 HeaderAnimationListener(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
 public void onAnimationEnd(Animation animation) {
		screen.headerBox.setVisibility(View.INVISIBLE);
	}
	@Override
	public void onAnimationRepeat(Animation animation) {}
	@Override
	public void onAnimationStart(Animation animation) {}
}
