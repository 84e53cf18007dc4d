/*
 * Cancel handler of the name dialog: a click only dismisses the dialog, so nothing is added to or
 * saved in the preset list.
 */
package peltalio.Audio.Effects;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class PresetNameCancelListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	final EditText name;
	final Dialog dialog;
	
	PresetNameCancelListener(BasicAudioEffectActivity activity, EditText name, Dialog dialog)
	{
		this.activity = activity;
		this.name = name;
		this.dialog = dialog;
	}
	
    @Override
	public void onClick(View v) {
	    dialog.dismiss();
	}
}
