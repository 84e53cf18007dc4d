/*
 * Object factory for the key handler's event pool: each call to create returns a new, empty key
 * event.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.framework.KeyInputEvent;

class KeyEventFactory implements ObjectFactory
{
	final KeyHandler handler;
	
	KeyEventFactory(KeyHandler handler){
		this.handler = handler;
	}

	public KeyInputEvent createEvent(){
		
		return  new KeyInputEvent();
	}

	@Override
	public Object create() {
		
		return createEvent();
	}
	
	
}
