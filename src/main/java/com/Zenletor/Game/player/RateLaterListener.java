/*
 * Later button of the rating prompt: disposes the game, then cancels the dialog. rated is left
 * unset, so the condition in onKey that opened the prompt still holds.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.view.View;

class RateLaterListener implements View.OnClickListener {
 final RatePromptTask prompt;
 final Dialog dialog;
 RateLaterListener(RatePromptTask prompt,Dialog dialog)
 {
	 this.prompt=prompt;	
	 this.dialog=dialog;
 }
 @Override
 public void onClick(View v) {
				prompt.screen.game.dispose();
				dialog.cancel();
			}
}
