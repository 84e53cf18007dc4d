package com.Zenletor.Game.player;

import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zenletor.Game.Extra.Activity.FlagSongAdapter;
import com.Zenletor.Game.Extra.preset.EqualizerPreset;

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
    // consumeFlagPressed() picks the action: true (the row's remove flag was tapped) removes the
    // preset, false (the row itself) selects it.
    if (adapter.consumeFlagPressed()) {
      //remove preset
      EqualizerPreset preset = (EqualizerPreset) owner.screen.player.presetManager.getPresets().get(position);
      owner.screen.player.presetManager.removePreset(preset.id);
      // Saved at once, so the list and the current preset last to the next start.
      owner.screen.player.presetManager.savePresets();

      //update list
      Parcelable pos = lv.onSaveInstanceState();
      // Setting the adapter again rebinds the rows; saving and restoring the list state around it
      // keeps the scroll position.
      lv.setAdapter(adapter);
      lv.onRestoreInstanceState(pos);

      // Recomputed after removePreset; -1 if the current preset is not listed.
      int selectedIndex = owner.screen.player.presetManager.getPresets().indexOf(owner.screen.player.presetManager.getCurrentPreset());
      lv.setSelection(selectedIndex);
      lv.setItemChecked(selectedIndex, true);
    } else {
      EqualizerPreset preset = (EqualizerPreset) owner.screen.player.presetManager.getPresets().get(position);
      owner.screen.player.presetManager.selectPreset(preset);
      owner.screen.player.presetManager.savePresets();
    }
  }
}
