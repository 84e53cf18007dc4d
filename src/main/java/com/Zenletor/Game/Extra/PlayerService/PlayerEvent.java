package com.Zenletor.Game.Extra.PlayerService;

/**
 * Ordinals travel as Message.what, so reordering these constants changes what receivers decode.
 */
public enum PlayerEvent {
	
	STARTED,
	
	STOPPED,
	
	/**
	 * Notifies that the song has changed.
	 */
	CHANGED;
}
