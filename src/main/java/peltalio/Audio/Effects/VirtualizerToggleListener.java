/*
 * Turns the virtualizer on or off from the toggle's checked state on each click, clears the
 * selected preset and enables or disables the virtualizer controls to match.
 */
package peltalio.Audio.Effects;

import android.view.View;

class VirtualizerToggleListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	
	VirtualizerToggleListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onClick(View v) {
	    // Any manual change moves the current preset to -1.
	    activity.player.presetManager.selectPresetById(-1);
	    boolean enabled = activity.virtualizerToggle.isChecked();
	    activity.engine.setVirtualizerEnabled(enabled, true);
	    activity.setVirtualizerControlsEnabled(enabled);
	    // The box is set again from what the engine reports, so it shows the engine's state and
	    // not only the click.
	    activity.virtualizerToggle.setChecked(activity.engine.isVirtualizerEnabled());
	}
}
