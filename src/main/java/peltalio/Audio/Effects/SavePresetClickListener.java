package peltalio.Audio.Effects;

import android.view.View;

class SavePresetClickListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	
	SavePresetClickListener(BasicAudioEffectActivity as)
	{
		activity = as;
	}
	
    @Override
	public void onClick(View v) {
	    activity.showSavePresetDialog();
	}
}
