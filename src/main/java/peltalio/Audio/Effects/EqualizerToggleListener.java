/*
 * Handles taps on the equalizer toggle: it first selects preset -1, applies the toggle's checked
 * state to the engine and the band controls, then sets the toggle to match the state the engine
 * reports.
 */
package peltalio.Audio.Effects;

import android.view.View;

class EqualizerToggleListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	
	EqualizerToggleListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onClick(View v) {
	    activity.player.presetManager.selectPresetById(-1);
	    boolean enabled = activity.equalizerToggle.isChecked();
	    activity.engine.setEqualizerEnabled(enabled, true);
	    activity.setEqualizerControlsEnabled(enabled);
	    activity.equalizerToggle.setChecked(activity.engine.isEqualizerEnabled());
	}
}
