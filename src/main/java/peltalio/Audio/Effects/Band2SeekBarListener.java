package peltalio.Audio.Effects;

class Band2SeekBarListener extends Band1SeekBarListener {

	Band2SeekBarListener(BasicAudioEffectActivity as, int min)
	{
		super(as, min, 1, as.eqBand2MinLabel);
	}
}
