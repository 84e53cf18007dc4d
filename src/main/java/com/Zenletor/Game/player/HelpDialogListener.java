/*
 * Click handler that builds a help dialog from the shared message-box layout, fills its title and
 * body, and shows it. The transparent window background leaves only the layout's own drawing
 * visible. The OK button is relabelled Go post and handled by GoPostClickListener, and the cancel
 * button by CloseHelpClickListener; each gets this listener and the dialog.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;

class HelpDialogListener implements View.OnClickListener {
 final PlayerScreen screen;
 HelpDialogListener(PlayerScreen screen)
 {
	 this.screen=screen;	 
 }
 @Override
	public void onClick(final View v) {
			final Dialog dialog = new Dialog(screen.activity);
			dialog.setContentView(R.layout.new_msg_box);
			dialog.getWindow()
					.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// The Back key dismisses the dialog without running either button's listener.
			dialog.setCancelable(true);
			((TextView) dialog.findViewById(R.id.content))
					.setText("If audio effect is lost or this app is crashed when you turn on the effects like eq,bass boost...that is the issue of missing audio effect libraries(AE libs)." +
							"To resolve this issue you need to install ViPER4Android to add missing AE libs to your device." +
							"That require your device was rooted.To know more how to install ViPER4Android,let see my post on my website." +
							"Do you want to go?");
			((TextView) dialog.findViewById(R.id.box_title))
					.setText("Help");
			Button ok = (Button) dialog
					.findViewById(R.id.box_btn_ok);
			ok.setText("Go post");
			ok.setOnClickListener(new GoPostClickListener(this, dialog));
			Button cancel = (Button) dialog
					.findViewById(R.id.box_btn_cancel);
			cancel.setText("Cancel");
			cancel.setOnClickListener(new CloseHelpClickListener(this, dialog));
			dialog.show();
		}

	
}
