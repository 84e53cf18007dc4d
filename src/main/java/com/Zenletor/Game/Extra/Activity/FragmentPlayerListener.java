package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Request that shows the controller's current song in the page fragment's activity's mini player.
 */
class FragmentPlayerListener

implements PlayerRequest {

	FragmentPlayerListener(

	final NewListActivity.PageFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void perform(PlaybackController playback) {

		NewListActivity.PageFragment.activity.updateMiniPlayer(playback.getCurrentSong());

	}

	final NewListActivity.PageFragment fragment;

}
