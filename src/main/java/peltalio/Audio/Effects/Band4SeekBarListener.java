package peltalio.Audio.Effects;

import android.widget.SeekBar;

class Band4SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	/**
	 * The lowest band level; progress is the offset from it.
	 */
	final int min;
	
	Band4SeekBarListener(BasicAudioEffectActivity as, int min)
	{
		activity = as;
		this.min = min;
	}
	
    @Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	    // refreshEqualizerLevels sets the bars too; only the user's moves are changes.
	    if (!fromUser)
	    	return;
	    activity.player.presetManager.selectPresetById(-1);
	    int level = progress + min;
	    activity.engine.setBandLevel(3, level, true);
	    activity.eqBand4MinLabel.setText(level / 100 + " " + "dB");
	}

    @Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

    @Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
