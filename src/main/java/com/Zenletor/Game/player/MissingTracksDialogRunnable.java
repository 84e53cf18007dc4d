/*
 * Shows the error dialog that LoadScreen.loadData posts to the UI thread when loading the library
 * throws. OK closes it through DialogCancelListener and loading continues. The relabelled cancel
 * button exits through ExitDialogListener.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;

class MissingTracksDialogRunnable implements Runnable {
  final LoadScreen screen;

  MissingTracksDialogRunnable(LoadScreen screen) {
    this.screen = screen;
  }

  public void run() {
    Dialog dialog = new Dialog(screen.activity);
    dialog.setContentView(R.layout.new_msg_box);
    // The transparent window background means only the layout's box is drawn, not the default
    // dialog frame.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Back dismisses the dialog like OK does, leaving the game running.
    dialog.setCancelable(true);
    TextView msg = (TextView) dialog.findViewById(R.id.content);
    String content = "Your device doesn't have any tracks in device /music/ folder! Please copy your tracks into it!";
    msg.setText(content);
    TextView title = (TextView) dialog.findViewById(R.id.box_title);
    title.setText("Error:");
    Button okButton = (Button) dialog.findViewById(R.id.box_btn_ok);
    okButton.setOnClickListener(new DialogCancelListener(this, dialog));
    Button exitButton = (Button) dialog.findViewById(R.id.box_btn_cancel);
    exitButton.setText("Exit now!");
    exitButton.setOnClickListener(new ExitDialogListener(this, dialog));

    dialog.show();
  }
}
