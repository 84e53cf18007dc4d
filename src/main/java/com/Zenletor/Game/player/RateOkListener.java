/*
 * Rate button: opens the market page, then marks rated both on the screen and in equalizerState so
 * that later Back presses skip the prompt, then disposes the game.
 */
package com.Zenletor.Game.player;

import android.view.View;

import com.Zenletor.Game.Extra.settings.SettingKeys;

class RateOkListener implements View.OnClickListener {
 final RatePromptTask prompt;
 RateOkListener(RatePromptTask prompt)
 {
	 this.prompt=prompt;	 
 }
 @Override
 public void onClick(View v) {
				prompt.screen.openMarket();
				prompt.screen.rated = true;
				prompt.screen.player.equalizerState
						.put(SettingKeys.rated,prompt.screen.rated);
				prompt.screen.game.dispose();
			}
}
