package peltalio.Audio.Effects;

import android.widget.SeekBar;

class RoomLevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final BasicAudioEffectActivity activity;
	/**
	 * The range of the value; progress is the offset from min.
	 */
	final int min;
	final int max;
	
	RoomLevelSeekBarListener(BasicAudioEffectActivity activity, int min, int max)
	{
		this.activity = activity;
		this.min = min;
		this.max = max;
	}
	
    @Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	    if (!fromUser)
	    	return;
	    // Any manual change moves the current preset to -1.
	    activity.player.presetManager.selectPresetById(-1);
	    int value = progress + min;
	    activity.engine.setRoomLevel(value, true);
	    activity.roomLevelMinLabel.setText(value + "");
	}

    @Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

    @Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
