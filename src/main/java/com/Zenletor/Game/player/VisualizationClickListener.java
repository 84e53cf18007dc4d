/*
 * Opens the visualization chooser, with rows from visualizerManager and a lock icon on each.
 * Choosing a row goes to VisualizationItemClickListener, which switches the effect and closes the
 * dialog.
 */
package com.Zenletor.Game.player;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.Activity.SelectableItemAdapter;

class VisualizationClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  VisualizationClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    Dialog dialog = new Dialog(screen.game);
    dialog.setContentView(R.layout.new_chooser_box);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(true);
    dialog.setOnCancelListener(new VisualizationCancelListener(this));
    ListView lv = (ListView) dialog.findViewById(R.id.box_list);
    SelectableItemAdapter adapter = new SelectableItemAdapter(dialog.getContext(),
        screen.player.visualizerManager.getVisualizers(),
        R.drawable.new_button_lock);
    lv.setAdapter(adapter);
    //get selected item
    int selectedIndex = screen.player.visualizerManager.getSelectedIndex();
    // Scrolls to and checks the row of the currently selected visualizer by its index.
    lv.setSelection(selectedIndex);
    lv.setItemChecked(selectedIndex, true);
    // The item listener gets the dialog so it can close it right after a choice is made.
    lv.setOnItemClickListener(new VisualizationItemClickListener(this, dialog));
    TextView title = (TextView) dialog.findViewById(R.id.box_title);
    title.setText("Visualiztion Presets");
    Button bOK = (Button) dialog.findViewById(R.id.box_btn_ok);
    bOK.setOnClickListener(new VisualizationOkListener(this, dialog));

    //pause ads
    if (screen.player.adsEnabled)
      screen.game.getAdController().pauseAd();

    // Ads stay paused while the chooser is open, and the item, OK and cancel listeners resume
    // them.
    dialog.show();
  }
}
