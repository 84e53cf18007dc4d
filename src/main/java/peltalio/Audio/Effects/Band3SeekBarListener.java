/*
 * Binds the shared band-bar handling to band index 2 and eqBand3MinLabel.
 */
package peltalio.Audio.Effects;

class Band3SeekBarListener extends Band1SeekBarListener {

	Band3SeekBarListener(BasicAudioEffectActivity activity, int min)
	{
		super(activity, min, 2, activity.eqBand3MinLabel);
	}
}
