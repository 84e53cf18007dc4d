/*
 * Binds the shared band-bar handling to band index 3 and eqBand4MinLabel.
 */
package peltalio.Audio.Effects;

class Band4SeekBarListener extends Band1SeekBarListener {

	Band4SeekBarListener(BasicAudioEffectActivity activity, int min)
	{
		super(activity, min, 3, activity.eqBand4MinLabel);
	}
}
