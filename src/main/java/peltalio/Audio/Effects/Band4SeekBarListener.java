package peltalio.Audio.Effects;

class Band4SeekBarListener extends Band1SeekBarListener {

	Band4SeekBarListener(BasicAudioEffectActivity as, int min)
	{
		super(as, min, 3, as.eqBand4MinLabel);
	}
}
