package com.Zenletor.Game.Extra.PlayerService;

/**
 * Requests passed to execute reach a PlaybackController; unbind ends that connection.
 */
public interface PlayerConnector {

	/**
	 * Executes the given player request.
	 */
	public void execute(PlayerRequest request);

	/**
	 * Unbinds from the service.
	 */
	public void unbind();
}
