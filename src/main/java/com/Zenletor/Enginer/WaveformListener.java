/*
 * Receives each raw waveform capture that VisualizerListener forwards.
 */
package com.Zenletor.Enginer;

public interface WaveformListener {
	public void onWaveformData(byte[] waveformData);
}
