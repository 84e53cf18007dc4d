/*
 * Turns Android multi-touch MotionEvents from one view into TouchEvent records in game coordinates
 * and appends them to events. Each record comes from an ObjectPool instead of a direct allocation.
 * Per-pointer arrays hold whether each pointer id is down and its last scaled position. onTouch
 * does all of this while holding this listener's monitor.
 */
package com.Zenletor.Enginer;

import android.view.MotionEvent;
import android.view.View;

import com.Zenletor.Game.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiTouchListener implements TouchListener{
	 float scaleX;
	 float scaleY;
	 
	 /**
	  * Indexed by pointer id, so ids must be below 20; a higher id throws
	  * ArrayIndexOutOfBoundsException.
	  */
	 boolean[] pressedPointers = new boolean[20];
	 int[] lastX = new int[20];
	 int[] lastY = new int[20];
	 
	 List pendingEvents = new ArrayList();
	 List events = new ArrayList();
	 				  
	 ObjectPool pool;
	 
	    /**
	     * Registers itself on the view, so touches start arriving once construction returns.
	     * scaleX and scaleY convert view pixels to game units: x 540 with scale 0.5 becomes 270.
	     */
	    public MultiTouchListener(View view, float scaleX, float scaleY) {
	        MultiTouchEventFactory factory = new MultiTouchEventFactory(this);
	        pool = new ObjectPool(factory, 100);
	        view.setOnTouchListener(this);
			this.scaleX = scaleX;
			this.scaleY = scaleY;
	    }

	    public boolean onTouch(View v, MotionEvent event) {
	        synchronized(this) {
	            TouchEvent touchEvent = null;
	            int type = event.getAction() & MotionEvent.ACTION_MASK;
	            // The index bits of the action say which pointer changed. For example, action
	            // 0x0105 is POINTER_DOWN for pointer index 1. The index is then turned into a
	            // stable pointer id.
	            int pointerIndex = (event.getAction()
	                    & MotionEvent.ACTION_POINTER_ID_MASK)
	                    >> MotionEvent.ACTION_POINTER_ID_SHIFT;
	            int pointerId = event.getPointerId(pointerIndex);
	            
	            switch (type) {
	                case MotionEvent.ACTION_DOWN:
	                case MotionEvent.ACTION_POINTER_DOWN:
	                	touchEvent = (TouchEvent) pool.obtain();
	                    touchEvent.type = 0; // down
	                    touchEvent.pointer = pointerId;
	                    touchEvent.x = lastX[pointerId] = (int) (event
	                            .getX(pointerIndex) * scaleX);
	                    touchEvent.y = lastY[pointerId] = (int) (event
	                            .getY(pointerIndex) * scaleY);
	                    pressedPointers[pointerId] = true;
	                    events.add(touchEvent);
	                    break;
	                    
	                case MotionEvent.ACTION_UP:
	                case MotionEvent.ACTION_POINTER_UP:
	                // Cancel is queued as a plain up for the pointer in the action's index bits.
	                case MotionEvent.ACTION_CANCEL:
	                	touchEvent = (TouchEvent) pool.obtain();
	                    touchEvent.type = 1; // up
	                    touchEvent.pointer = pointerId;
	                    touchEvent.x = lastX[pointerId] = (int) (event
	                            .getX(pointerIndex) * scaleX);
	                    touchEvent.y = lastY[pointerId] = (int) (event
	                            .getY(pointerIndex) * scaleY);
	                    pressedPointers[pointerId] = false;
	                    events.add(touchEvent);
	                    break;
	                    
	                // A move carries every active pointer, so one dragged event is queued per
	                // pointer. Pressed state is left as it was.
	                case MotionEvent.ACTION_MOVE:
	                    int pointerCount = event.getPointerCount();
	                    for (int i = 0; i < pointerCount; i++) {
	                        pointerIndex = i;
	                        pointerId = event.getPointerId(pointerIndex);
	                        touchEvent = (TouchEvent) pool.obtain();
	                        touchEvent.type = 2; // dragged
	                        touchEvent.pointer = pointerId;
	                        touchEvent.x = lastX[pointerId] = (int) (event
	                                .getX(pointerIndex) * scaleX);
	                        touchEvent.y = lastY[pointerId] = (int) (event
	                                .getY(pointerIndex) * scaleY);
	                        events.add(touchEvent);
	                    }
	                    break;
	            }

	            // Returning false leaves the touch unconsumed, so the view still handles it.
	            return false;
	        }

	    }
}
