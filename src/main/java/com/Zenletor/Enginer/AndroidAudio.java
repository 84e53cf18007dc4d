/*
 * Routes the hardware volume keys to the music stream and keeps the asset manager, plus a sound
 * pool on that stream that can play up to 256 sounds at once.
 */
package com.Zenletor.Enginer;

import android.app.Activity;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.Zenletor.Game.framework.Audio;

public class AndroidAudio implements Audio
{
    AssetManager assets;
    SoundPool soundPool;
    
    
    public AndroidAudio(Activity activity)
    {    	
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool(256, AudioManager.STREAM_MUSIC, 0);
    }
}
