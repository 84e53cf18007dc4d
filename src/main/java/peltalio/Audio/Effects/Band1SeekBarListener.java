package peltalio.Audio.Effects;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The first equalizer band's bar; Band2 to Band5 are the same for their own band and label.
 */
class Band1SeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	/**
	 * The lowest band level; progress is the offset from it.
	 */
	final int min;
	final int band;
	final TextView label;
	
	Band1SeekBarListener(BasicAudioEffectActivity activity, int min)
	{
		this(activity, min, 0, activity.eqBand1MinLabel);
	}

	Band1SeekBarListener(BasicAudioEffectActivity activity, int min, int band, TextView label)
	{
		this.activity = activity;
		this.min = min;
		this.band = band;
		this.label = label;
	}
	
    @Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	    // refreshEqualizerLevels sets the bars too; only the user's moves are changes.
	    if (!fromUser)
	    	return;
	    activity.player.presetManager.selectPresetById(-1);
	    int level = progress + min;
	    activity.engine.setBandLevel(band, level, true);
	    label.setText(level / 100 + " " + "dB");
	}

    @Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

    @Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
