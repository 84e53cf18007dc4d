package com.Zenletor.Game.framework;

/**
 * One touch event in frame buffer coordinates: type 0 is down, 1 is up and 2 is dragged.
 */
public class TouchEvent {
	public int type;
	public int pointer;
	public int x, y;
}
