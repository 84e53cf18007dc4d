/*
 * Reads every live setting from the engine plus the audio engine's strength, packs them into one
 * EqualizerPreset, offers it to the preset manager and then closes the dialog.
 */
package peltalio.Audio.Effects;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.Zenletor.Game.Extra.preset.EqualizerPreset;
import com.Zenletor.Game.Extra.preset.PresetManager;

/**
 * Adds the current effects and strength as a user preset under the typed name and saves the list.
 */
class PresetNameOkListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	final EditText name;
	final Dialog dialog;
	
	PresetNameOkListener(BasicAudioEffectActivity activity, EditText name, Dialog dialog)
	{
		this.activity = activity;
		this.name = name;
		this.dialog = dialog;
	}
	
    @Override
	public void onClick(View v) {
	    AudioEffects effects = activity.engine;
	    // Five slots for band indices 0 to 4, the same bands the five band bars drive; each level
	    // is narrowed to short for the preset.
	    short[] bandLevels = new short[5];
	    for (int band = 0; band < 5; band++)
	    	bandLevels[band] = (short) effects.getBandLevel(band);
	    // addPreset gives the preset its id.
	    EqualizerPreset preset = new EqualizerPreset(name.getText().toString(), 0,
	    		effects.isEqualizerEnabled(), effects.getCurrentPreset(), bandLevels,
	    		activity.audioEngine.getStrength(),
	    		effects.isBassBoostEnabled(), (short) effects.getBassBoostStrength(),
	    		effects.isVirtualizerEnabled(), (short) effects.getVirtualizerStrength(),
	    		effects.isReverbEnabled(), (short) effects.getDiffusion(), (short) effects.getReverbLevel(),
	    		(short) effects.getDecayTime(), (short) effects.getDecayHfRatio(), (short) effects.getReverbDelay(),
	    		(short) effects.getDensity(), (short) effects.getReflectionsDelay(),
	    		(short) effects.getReflectionsLevel(), (short) effects.getRoomLevel(), (short) effects.getRoomHfLevel());
	    PresetManager presets = activity.player.presetManager;
	    // Storage is written only when addPreset returns true; on false the saved list is left as
	    // it was.
	    if (presets.addPreset(preset))
	    	presets.savePresets();
	    // The dialog closes whether or not the preset was added.
	    dialog.dismiss();
	}
}
