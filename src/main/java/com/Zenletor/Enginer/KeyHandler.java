/*
 * Listens for key events on a view and records them. Each event is taken from a pool of 100 and
 * appended to the event list, and the down state of key codes 1 to 126 is tracked.
 */
package com.Zenletor.Enginer;

import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import com.Zenletor.Game.framework.KeyInputEvent;

public class KeyHandler implements View.OnKeyListener
{   
     
	boolean[] keyDown;
    List events;
    List recycledEvents;
    ObjectPool eventPool;
    
    
    public KeyHandler(View view)
    {
        keyDown = new boolean[128];
        events = new ArrayList();
        recycledEvents = new ArrayList();
        ObjectFactory factory = new KeyEventFactory(this);
        eventPool = new ObjectPool(factory, 100);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        // The view must be focusable and focused to receive key events.
        view.requestFocus();
    }

    /**
     * Events with action MULTIPLE are ignored. The lock guards the pool and the event list against
     * other threads reading them. Returning false lets the view handle the key as usual.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        
    	 if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
             return false;

         synchronized (this) {
             KeyInputEvent keyEvent = (KeyInputEvent) eventPool.obtain();
             keyEvent.keyCode = keyCode;
             keyEvent.keyChar = (char) event.getUnicodeChar();
            
         if (event.getAction() == KeyEvent.ACTION_DOWN) {
             keyEvent.type = 0; // key down
             // Codes outside 1..126 are still queued as events, but they are not tracked in
             // keyDown.
             if (keyCode > 0 && keyCode < 127)
                 keyDown[keyCode] = true;
         }
         if (event.getAction() == KeyEvent.ACTION_UP) {
             keyEvent.type = 1; // key up
             if (keyCode > 0 && keyCode < 127)
                 keyDown[keyCode] = false;
         }
         events.add(keyEvent);
         }

         return false;

        }
 
}
