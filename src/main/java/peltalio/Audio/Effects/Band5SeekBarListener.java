package peltalio.Audio.Effects;

class Band5SeekBarListener extends Band1SeekBarListener {

	Band5SeekBarListener(BasicAudioEffectActivity as, int min)
	{
		super(as, min, 4, as.eqBand5MinLabel);
	}
}
