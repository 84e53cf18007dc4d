package peltalio.Audio.Effects;

class Band3SeekBarListener extends Band1SeekBarListener {

	Band3SeekBarListener(BasicAudioEffectActivity as, int min)
	{
		super(as, min, 2, as.eqBand3MinLabel);
	}
}
