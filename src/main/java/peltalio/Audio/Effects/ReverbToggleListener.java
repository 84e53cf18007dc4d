/*
 * Turns reverb on or off from the toggle's checked state on each click, clears the selected preset
 * and enables or disables the reverb controls to match.
 */
package peltalio.Audio.Effects;

import android.view.View;

class ReverbToggleListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	
	ReverbToggleListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onClick(View v) {
	    // Any manual change moves the current preset to -1.
	    activity.player.presetManager.selectPresetById(-1);
	    boolean enabled = activity.reverbToggle.isChecked();
	    activity.engine.setReverbEnabled(enabled, true);
	    activity.setReverbControlsEnabled(enabled);
	    // The box is set again from what the engine reports, so it shows the engine's state and
	    // not only the click.
	    activity.reverbToggle.setChecked(activity.engine.isReverbEnabled());
	}
}
