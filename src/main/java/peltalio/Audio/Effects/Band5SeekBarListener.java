/*
 * Binds the shared band-bar handling to band index 4 and eqBand5MinLabel.
 */
package peltalio.Audio.Effects;

class Band5SeekBarListener extends Band1SeekBarListener {

	Band5SeekBarListener(BasicAudioEffectActivity activity, int min)
	{
		super(activity, min, 4, activity.eqBand5MinLabel);
	}
}
