/*
 * Receives each raw FFT capture that VisualizerListener forwards.
 */
package com.Zenletor.Enginer;

public interface FftListener {
	public void onFftData(byte[] fftData);
}
