/*
 * Opens the equalizer preset chooser. Rows come from presetManager with a remove icon on each.
 * PresetItemClickListener either removes or selects a preset, and OK or cancel resume the ads
 * paused here.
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
import com.Zenletor.Game.Extra.Activity.FlagSongAdapter;

class PresetsClickListener implements View.OnClickListener {
  final PlayerScreen screen;

  PresetsClickListener(PlayerScreen screen) {
    this.screen = screen;
  }

  public void onClick(View v) {
    Dialog dialog = new Dialog(screen.game);
    dialog.setContentView(R.layout.new_chooser_box);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.setCancelable(true);
    dialog.setOnCancelListener(new PresetsCancelListener(this));
    ListView lv = (ListView) dialog.findViewById(R.id.box_list);
    FlagSongAdapter adapter = new FlagSongAdapter(dialog.getContext(),
        screen.player.presetManager.getPresets(),
        R.drawable.new_button_remove);
    lv.setAdapter(adapter);
    // The current preset's row, found by equality in the preset list, is scrolled to and checked.
    int selectedIndex = screen.player.presetManager.getPresets().indexOf(screen.player.presetManager.getCurrentPreset());
    lv.setSelection(selectedIndex);
    lv.setItemChecked(selectedIndex, true);
    // The listener gets the adapter and the list so that a removal can rebuild the rows in place.
    lv.setOnItemClickListener(new PresetItemClickListener(this, adapter, lv));
    TextView title = (TextView) dialog.findViewById(R.id.box_title);
    title.setText("Audio Effect Presets");
    Button bOK = (Button) dialog.findViewById(R.id.box_btn_ok);
    bOK.setOnClickListener(new PresetOkListener(this, dialog));

    //pause ads
    if (screen.player.adsEnabled)
      screen.game.getAdController().pauseAd();

    // Ads are paused before the dialog shows and stay paused until PresetOkListener or
    // PresetsCancelListener resumes them.
    dialog.show();
  }
}
