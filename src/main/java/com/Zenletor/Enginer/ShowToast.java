package com.Zenletor.Enginer;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a toast when run. AndroidGame.showToast posts it to the UI thread, where toasts must be
 * created.
 */
class ShowToast implements Runnable {
    
	final AndroidGame game;
    private Context context;
    private String message;
    private int duration;
    
    ShowToast (AndroidGame game, Context context, String message, int duration){
        
    	this.game = game;
        this.context = context;
        this.message = message;
        this.duration = duration;

    }

	@Override
	public void run() {
		
		Toast.makeText(this.context, this.message, this.duration).show();
		
	}
}
