package com.Zenletor.Game.player;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zenletor.Game.Extra.Activity.FlagSongAdapter;
import com.Zenletor.Game.Extra.equalizer.EqualizerPreset;

class PresetItemClickListener implements AdapterView.OnItemClickListener {
  final PresetsClickListener owner;
  final FlagSongAdapter adapter;
  final ListView lv;

  PresetItemClickListener(PresetsClickListener owner,
       FlagSongAdapter adapter, ListView lv) {
    this.owner = owner;
    this.adapter = adapter;
    this.lv = lv;
  }

  public void onItemClick(AdapterView<?> parent, View view,
           int position, long id) {
    // consumeFlagPressed() picks the action: true selects the preset, false passes it to
    // equalizer.edit().
    if (adapter.consumeFlagPressed()) {
      //select preset
      EqualizerPreset preset = owner.screen.player.equalizer.getPresets().get(position);
      owner.screen.player.equalizer.selectPreset(preset.id);

      //update list
      Parcelable pos = lv.onSaveInstanceState();
      // Setting the adapter again rebinds the rows; saving and restoring the list state around it
      // keeps the scroll position.
      lv.setAdapter(adapter);
      lv.onRestoreInstanceState(pos);

      // Recomputed after selectPreset; -1 if the current preset is not listed.
      int selectedIndex = owner.screen.player.equalizer.getPresets().indexOf(owner.screen.player.equalizer.getCurrentPreset());
      lv.setSelection(selectedIndex);
      lv.setItemChecked(selectedIndex, true);
    } else {
      EqualizerPreset preset = owner.screen.player.equalizer.getPresets().get(position);
      owner.screen.player.equalizer.edit(preset);
    }
  }
}
