/*
 * Carries a preset into the player's request queue; when performed with a playback controller, it
 * sets the engine's level from the preset's sValue.
 */
package com.Zenletor.Game.Extra.preset;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

class PresetApplyCallback implements PlayerRequest {
   
    final EqualizerPreset preset;
    final PresetManager owner;

    PresetApplyCallback(PresetManager owner, EqualizerPreset preset) {
        super();
        this.owner = owner;
        this.preset = preset;
    }

    @Override
    public void perform(PlaybackController controller) {
        controller.getEngineInstance().setLevel(preset.sValue);
    }

}
