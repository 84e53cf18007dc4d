/*
 * Supplies fresh TouchEvent objects to MultiTouchListener's ObjectPool. create is the
 * ObjectFactory entry point and just delegates to newEvent, which returns the typed event.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.TouchEvent;

class MultiTouchEventFactory implements 
	ObjectFactory {
	   final MultiTouchListener owner; 
		    MultiTouchEventFactory            (MultiTouchListener owner) {this.owner=owner;                                               }
	        public TouchEvent newEvent                         (           ) {return (new TouchEvent());                                            }
		@Override 
		public Object  create                                (           ) {return (                        newEvent()                                );}
}
