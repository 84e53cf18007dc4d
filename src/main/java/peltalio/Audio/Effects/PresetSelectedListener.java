package peltalio.Audio.Effects;

import android.view.View;
import android.widget.AdapterView;

class PresetSelectedListener implements AdapterView.OnItemSelectedListener {
	
	final BasicAudioEffectActivity activity;
	
	PresetSelectedListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	    // Position 0 is equalizer preset -1. The spinner also reports its first selection, which
	    // changes nothing but shows the band levels.
	    if (position - 1 != activity.engine.getCurrentPreset()) {
	    	activity.player.presetManager.selectPresetById(-1);
	    	activity.engine.setPreset(position - 1);
	    }
	    activity.refreshEqualizerLevels();
	}

    @Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
