package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

/**
 * Request that plays the controller's current song through the page fragment's activity.
 */
class FragmentPlayerListener

implements PlayerRequest {

	FragmentPlayerListener(

	final NewListActivity.PageFragment fragment) {
		this.fragment = fragment;

	}

	@Override
	public void perform(PlaybackController p) {

		NewListActivity.PageFragment.activity.playSong(p.getCurrentSong());

	}

	final NewListActivity.PageFragment fragment;

}
