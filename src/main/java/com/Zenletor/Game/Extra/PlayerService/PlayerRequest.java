package com.Zenletor.Game.Extra.PlayerService;

/**
 * A single unit of work handed to PlayerConnector.execute, run against the supplied controller.
 */
public interface PlayerRequest {

	/**
	 * Implementors should control the player with the given controller.
	 */
	public void perform(PlaybackController controller);
}
