/*
 * Sets the adapter's flagPressed to true on a finger-down over a flag icon and to false on any
 * other event. It returns false, leaving the touch unconsumed so the row still handles it.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.MotionEvent;
import android.view.View;

class FlagTouchListener implements View.OnTouchListener 

{

	final FlagSongAdapter adapter;
	FlagTouchListener(final FlagSongAdapter adapter) 

	{

		this.adapter = adapter;

	}
	@Override
	public boolean onTouch(View v, MotionEvent event) 

	{

		if (event.getAction() == MotionEvent.ACTION_DOWN)

			adapter.flagPressed = true;

		else

			adapter.flagPressed = false;

		return false;

	}

}
