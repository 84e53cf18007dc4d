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
	
	PresetNameOkListener(BasicAudioEffectActivity as, EditText name, Dialog dialog)
	{
		activity = as;
		this.name = name;
		this.dialog = dialog;
	}
	
    @Override
	public void onClick(View v) {
	    AudioEffects e = activity.engine;
	    short[] bandLevels = new short[5];
	    for (int band = 0; band < 5; band++)
	    	bandLevels[band] = (short) e.getBandLevel(band);
	    // addPreset gives the preset its id.
	    EqualizerPreset preset = new EqualizerPreset(name.getText().toString(), 0,
	    		e.isEqualizerEnabled(), e.getCurrentPreset(), bandLevels,
	    		activity.audioEngine.getStrength(),
	    		e.isBassBoostEnabled(), (short) e.getBassBoostStrength(),
	    		e.isVirtualizerEnabled(), (short) e.getVirtualizerStrength(),
	    		e.isReverbEnabled(), (short) e.getDiffusion(), (short) e.getReverbLevel(),
	    		(short) e.getDecayTime(), (short) e.getDecayHfRatio(), (short) e.getReverbDelay(),
	    		(short) e.getDensity(), (short) e.getReflectionsDelay(),
	    		(short) e.getReflectionsLevel(), (short) e.getRoomLevel(), (short) e.getRoomHfLevel());
	    PresetManager presets = activity.player.presetManager;
	    if (presets.addPreset(preset))
	    	presets.savePresets();
	    dialog.dismiss();
	}
}
