/*
 * Holds the latest 128-byte waveform and FFT captures, which VisualizerListener writes, along with
 * optional listeners. release frees the visualizer, if one is set, and drops both buffers.
 */
package com.Zenletor.Enginer;

import android.media.audiofx.Visualizer;

public class AudioVisualizer {
    

	private Visualizer visualizer;
	
	byte[] waveform = new byte[128], fft = new byte[128];
	 
	 WaveformListener waveformListener;
	 FftListener fftListener;  
	 
	  Visualizer.OnDataCaptureListener listener =  new VisualizerListener(this);
	 

	public void release() {
		if (visualizer != null) {
		    try {
			visualizer.release();
		    } catch (Throwable e) {}
		    visualizer = null;     
		    waveform = null;
		    fft = null;
		}
	}
	
}
