/*
 * Collects the device's input handlers: accelerometer, keys and touch, with the touch handler
 * chosen by platform version. The scale factors passed to touch map window coordinates to the
 * frame buffer, and the frame buffer size is kept as the virtual size.
 */
package com.Zenletor.Enginer;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.Zenletor.Game.framework.Input;

public class AndroidInput implements Input 
{

    AccelerometerHandler accelerometer;
    KeyHandler keyboard;
    TouchListener touchHandler;
    float virtualWidth;
    float virtualHeight;
      
    
    public AndroidInput(Context context,  View view, float virtualWidth, float virtualHeight, 
    		float scaleX, float scaleY)
    {
     accelerometer = new AccelerometerHandler(context);
     keyboard = new KeyHandler(view);
        // Platforms older than API 5 get the single-touch listener; all others get the multi-touch
        // one.
        if(Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ECLAIR)
            touchHandler = new SingleTouchListener(view, scaleX, scaleY);
        else
            touchHandler = new MultiTouchListener(view, scaleX, scaleY);
        
     this.virtualWidth = virtualWidth;
     this.virtualHeight = virtualHeight;
     
    }
}
