package peltalio.Audio.Effects;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

class PresetNameCancelListener implements View.OnClickListener {
	
	final BasicAudioEffectActivity activity;
	final EditText name;
	final Dialog dialog;
	
	PresetNameCancelListener(BasicAudioEffectActivity as, EditText name, Dialog dialog)
	{
		activity = as;
		this.name = name;
		this.dialog = dialog;
	}
	
    @Override
	public void onClick(View v) {
	    dialog.dismiss();
	}
}
