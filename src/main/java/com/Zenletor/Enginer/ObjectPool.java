/*
 * Hands out reusable objects. obtain removes and returns the last stored object, or asks the
 * factory for a new one when none is stored. capacity only presizes the backing list.
 */
package com.Zenletor.Enginer;

import java.util.ArrayList;
import java.util.List;

public class ObjectPool {
	public ObjectPool(ObjectFactory factory, int capacity) {
        this.factory  =     factory;
        this.capacity =    capacity;
        this.pool = new  ArrayList(     capacity);
    }
    private final List pool;
    private final ObjectFactory factory;
    private final int capacity;

    public Object obtain() {
    	    return pool.size() == 0 ? 
                 factory.create() : 
                   pool.remove(pool.size() - 1);
    }
	
}
