package peltalio.Audio.Effects;

import android.widget.SeekBar;

class StrengthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	
	StrengthSeekBarListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	    if (!fromUser)
	    	return;
	    // Any manual change moves the current preset to -1.
	    activity.player.presetManager.selectPresetById(-1);
	    // Progress 0 to 100 stands for 0.5 x to 1.5 x; onPause saves the engine's strength.
	    float strength = (progress + 50) / 100f;
	    activity.audioEngine.setLevel(strength);
	    activity.strengthMinLabel.setText(strength + " " + "x");
	}

    @Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

    @Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
