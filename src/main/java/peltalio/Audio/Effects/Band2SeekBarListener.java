/*
 * Binds the shared band-bar handling to band index 1 and eqBand2MinLabel.
 */
package peltalio.Audio.Effects;

class Band2SeekBarListener extends Band1SeekBarListener {

	Band2SeekBarListener(BasicAudioEffectActivity activity, int min)
	{
		super(activity, min, 1, activity.eqBand2MinLabel);
	}
}
