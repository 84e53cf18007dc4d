/*
 * Runs for ACTION_EXIT by disposing player.game; the controller passed in is not used, and game
 * must be set by then.
 */
package com.Zenletor.Game.Extra.PlayerService;

class ExitCommand implements PlayerRequest {
    final AudioPlayerBroadcastReceiver receiver;
    final Player player;

    ExitCommand(AudioPlayerBroadcastReceiver receiver, Player player) {
	this.receiver = receiver;
	this.player = player;
    }

    @Override
    public void perform(PlaybackController controller) {

	player.game.dispose();
    }
}
