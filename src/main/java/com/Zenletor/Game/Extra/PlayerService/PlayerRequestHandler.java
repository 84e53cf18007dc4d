/*
 * Request that puts the given controller on the player, then registers a ReadyCallback that seeks
 * once the engine is ready.
 */
package com.Zenletor.Game.Extra.PlayerService;

class PlayerRequestHandler implements PlayerRequest {
	
	final Player player;
	
	PlayerRequestHandler(Player player) {
		this.player = player;
	}
	
	@Override
	public void perform(PlaybackController aController) {
		player.setController(aController);
		aController.setEngineListener(new ReadyCallback(this, aController));
	}
}
