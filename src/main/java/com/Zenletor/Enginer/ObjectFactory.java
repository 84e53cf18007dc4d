/*
 * Makes a new object whenever ObjectPool has none stored to hand out.
 */
package com.Zenletor.Enginer;

public interface ObjectFactory {
   public Object create ();   
}
