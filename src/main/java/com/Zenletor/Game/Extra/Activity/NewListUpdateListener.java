/*
 * A player request that, when run with the playback controller, passes the current song to the
 * activity's updateMiniPlayer.
 */
package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

class NewListUpdateListener implements PlayerRequest {

    NewListUpdateListener(final NewListActivity activity) {
        this.activity = activity;
    }
    final NewListActivity activity;

    @Override
    public void perform(PlaybackController playback) {
        this.activity.updateMiniPlayer(playback.getCurrentSong());
    }
}
