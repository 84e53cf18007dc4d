/*
 * Turns bass boost on or off from the toggle's checked state on each click, clears the selected
 * preset and enables or disables the bass boost controls to match.
 */
package peltalio.Audio.Effects;

import android.view.View;

class BassBoostToggleListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	
	BassBoostToggleListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onClick(View v) {
	    // Any manual change moves the current preset to -1.
	    activity.player.presetManager.selectPresetById(-1);
	    boolean enabled = activity.bassBoostToggle.isChecked();
	    activity.engine.setBassBoostEnabled(enabled, true);
	    activity.setBassBoostControlsEnabled(enabled);
	    // The box is set again from what the engine reports after the call, so it shows the
	    // engine's state and not only the click.
	    activity.bassBoostToggle.setChecked(activity.engine.isBassBoostEnabled());
	}
}
