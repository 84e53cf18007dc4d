/*
 * Declares one callback, onUpdate, taking no arguments and returning nothing.
 */
package com.Zenletor.Game.Extra.Activity;

public interface UpdateCallback

	{

		public abstract void onUpdate();

	}
