/*
 * Creates fresh TouchEvent objects for SingleTouchListener's ObjectPool. create, the ObjectFactory
 * method, delegates to newEvent.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.TouchEvent;

class SingleTouchEventFactory implements 
                                              ObjectFactory {
	final SingleTouchListener owner; 
	                         SingleTouchEventFactory(final SingleTouchListener owner) {
     this.owner =       owner;  
	 }
	public TouchEvent newEvent () {
		       return (new TouchEvent());}
	@Override
	public Object  create   () {
	       return (      newEvent());	   }
}
