/*
 * Turns single-pointer Android touches on one view into TouchEvent records in game coordinates,
 * appended to events while this listener's monitor is held. Only the first pointer's position is
 * read. lastX, lastY and pressed follow the most recently queued event.
 */
package com.Zenletor.Enginer;

import android.view.MotionEvent;
import android.view.View;

import com.Zenletor.Game.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class SingleTouchListener implements 
	                                   TouchListener{
     float       scaleX;            
     float       scaleY; 
     int lastX;         
     int lastY;         
     boolean   pressed;        
     List pendingEvents=new ArrayList();
     List events       =new ArrayList();
     ObjectPool pool;
	
		 public SingleTouchListener(View view, 
			      float scaleX, float scaleY) {
			SingleTouchEventFactory factory = new SingleTouchEventFactory(this); 
			// Registers on the view during construction. The pool starts empty and creates events
			// as they are needed.
			pool = new ObjectPool(factory, 100);
			view.setOnTouchListener(this);
			this.scaleX = scaleX;
			this.scaleY = scaleY;
		}

		public boolean onTouch(View v, MotionEvent event) {
			synchronized (this) {
				      // A pooled event is taken for every action; only the actions listed below queue it.
				      TouchEvent touchEvent = (TouchEvent) pool.obtain();
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
                                   touchEvent.type = 0; // down
                                  pressed        =                    true; break;
				case MotionEvent.ACTION_MOVE:
                                   touchEvent.type = 2; // dragged
                                   pressed =true; 
				                    break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
                                   touchEvent.type = 1; // up
                                             pressed = false;
				                              break;
				// Any other action, such as a second finger, is not queued.
				default:
				                              return(false);
				}
				
				// Coordinates are scaled and truncated, then saved as the last position. For
				// example, getX 300.7 with scaleX 2 gives 601.
				touchEvent.x = lastX = (int)(event.getX() * scaleX );
				touchEvent.y = lastY = (int)(event.getY() * scaleY );
				events.add(touchEvent);

				// Returns false so the touch is not consumed here.
				return(false);
			}
		}
}
