package com.Zenletor.Game.Extra.PlayerService;

/**
 * Reads player.currentSong when performed, not when created, so the latest song set is the one
 * played.
 */
class ChangeSongCommand implements PlayerRequest {
    final AudioPlayerBroadcastReceiver receiver;
    final Player player;
    ChangeSongCommand(AudioPlayerBroadcastReceiver receiver , Player player) {
	this.receiver = receiver;
	this.player = player;
    }

    @Override
    public void perform(PlaybackController controller) {
	controller.changeSong(player.currentSong);
    }
}
