/*
 * Save button handler: a click only asks the activity to show its save-preset dialog and changes
 * no effect setting.
 */
package peltalio.Audio.Effects;

import android.view.View;

class SavePresetClickListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	
	SavePresetClickListener(BasicAudioEffectActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
	public void onClick(View v) {
	    activity.showSavePresetDialog();
	}
}
