/*
 * Receives visualizer captures, stores a 128-byte copy in the owning AudioVisualizer and forwards
 * the full array to the matching listener when one is set.
 */
package com.Zenletor.Enginer;

import android.media.audiofx.Visualizer;
import android.util.Log;

import java.util.Arrays;

class VisualizerListener implements Visualizer.OnDataCaptureListener {
    
	final AudioVisualizer owner;

	VisualizerListener(AudioVisualizer owner){
		this.owner = owner;
	}

	 public void onFftDataCapture(Visualizer vis, byte[] bytes, int samplingRate) {

			     // copyOf trims longer captures to 128 bytes and pads shorter ones with zeros; the
			     // listener still gets the original array.
			     owner.fft = Arrays.copyOf(bytes, 128);
			   
			    if (owner.fftListener != null) {	
			    owner.fftListener.onFftData(bytes);
			    }
			    
			    Log.d("Visualizer", "name:"+ Thread.currentThread().getName()+"-id:"+Thread.currentThread().getId());
			   
			 }

			 public void onWaveFormDataCapture(Visualizer vis, byte[] bytes, int samplingRate) {

				 owner.waveform = Arrays.copyOf(bytes, 128);
				  
			   if (owner.waveformListener != null) {
			    owner.waveformListener.onWaveformData(bytes);
			   }
			   
			 }
}
