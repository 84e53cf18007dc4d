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
	// The queue's position follows the chosen song, so next and previous go on from it.
	player.library.selectSong(player.currentSong);
	controller.changeSong(player.currentSong);
    }
}
