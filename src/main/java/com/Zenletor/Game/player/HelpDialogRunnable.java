/*
 * Builds and shows the dialog asking the user to help the developer. HelpClickListener posts it to
 * the UI thread only while the screen is not yet rated. OK goes to HelpOkListener, and the
 * relabelled cancel button goes to HelpExitListener, which disposes the game.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;

class HelpDialogRunnable implements Runnable {
  final HelpClickListener owner;

  HelpDialogRunnable(HelpClickListener owner) {
    this.owner = owner;
  }

  public void run() {
    Dialog dialog = new Dialog(owner.screen.activity);
    dialog.setContentView(R.layout.new_msg_box);
    // The transparent window background lets the layout's own box show instead of the default
    // dialog frame.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Back closes the dialog without disposing the game or setting rated.
    dialog.setCancelable(true);
    TextView msg = (TextView) dialog.findViewById(R.id.content);
    String content = "Plz help SampleDev rate,comment,G+ and share this app to " +
        "your friends if you like my 3D Player.Your help will contribute greatly " +
        "to the development of this applications on future!Thanks so much!";
    msg.setText(content);
    TextView title = (TextView) dialog.findViewById(R.id.box_title);
    title.setText("Help SampleDev :)");
    Button okButton = (Button) dialog.findViewById(R.id.box_btn_ok);
    // OK calls openMarket, sets rated, stores it and then disposes the game.
    okButton.setOnClickListener(new HelpOkListener(this));
    Button exitButton = (Button) dialog.findViewById(R.id.box_btn_cancel);
    exitButton.setText("Exit now!");
    exitButton.setOnClickListener(new HelpExitListener(this, dialog));

    dialog.show();
  }
}
