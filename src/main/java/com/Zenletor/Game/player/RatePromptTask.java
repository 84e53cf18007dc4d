/*
 * Run on the UI thread from PlayerScreen.onKey when Back is pressed while nothing plays and the
 * app is not yet rated. It builds the shared message box with a rating request and a title. The OK
 * button keeps its layout text and goes to RateOkListener, and the other button is labelled Later
 * and goes to RateLaterListener.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;

class RatePromptTask implements Runnable {
 final PlayerScreen screen;
 RatePromptTask(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
	public void run() {
			final Dialog dialog = new Dialog(screen.activity);
			dialog.setContentView(R.layout.new_msg_box);
			dialog.getWindow()
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// Dismissing with Back closes the prompt without disposing the game, unlike both
			// buttons.
			dialog.setCancelable(true);
			((TextView) dialog.findViewById(R.id.content))
					.setText("Plz help DevStudio rate,comment,G+ and share this app to your friends if you like my 3D Player." +
							"Your help will contribute greatly to the development of this applications on future!Thanks so much!");
			((TextView) dialog.findViewById(R.id.box_title))
					.setText("Help DevStudio :)");
			Button ok = (Button) dialog
					.findViewById(R.id.box_btn_ok);					
			ok.setOnClickListener(new RateOkListener(this));
			Button cancel = (Button) dialog
					.findViewById(R.id.box_btn_cancel);
			cancel.setText("Later");
			cancel.setOnClickListener(new RateLaterListener(this,dialog));
			dialog.show();
		}

}
