/*
 * Applies the user's moves of the bass boost bar: the preset is cleared, progress goes to the
 * engine unchanged as the strength, and the same number is shown on bassBoostMinLabel.
 */
package peltalio.Audio.Effects;

import android.widget.SeekBar;

class BassBoostSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	
	BassBoostSeekBarListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	    // Progress set by code rather than the user is ignored, so it neither clears the preset
	    // nor writes back to the engine.
	    if (!fromUser)
	    	return;
	    // Any manual change moves the current preset to -1.
	    activity.player.presetManager.selectPresetById(-1);
	    activity.engine.setBassBoostStrength(progress, true);
	    activity.bassBoostMinLabel.setText(progress + "");
	}

    @Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

    @Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
