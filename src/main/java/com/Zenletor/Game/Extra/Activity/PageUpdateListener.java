/*
 * A player request that reads the songs of the first library playlist and hands them, with the
 * current song, to the library's playList. A fragment whose page type is 6 then reloads its list.
 */
package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Playlist;

import java.util.List;

class PageUpdateListener implements PlayerRequest {

    PageUpdateListener(final NewListActivity.PageFragment fragment) {
        this.fragment = fragment;
    }
    final NewListActivity.PageFragment fragment;

    @Override
    public void perform(PlaybackController playback) {
        
        // Reads the static activity and player of PageFragment, not the held fragment. The library
        // must hold at least one playlist, or get(0) throws.
        List songs = MediaQueries.getPlaylistSongs(NewListActivity.PageFragment.activity.getContentResolver(), (Playlist) NewListActivity.PageFragment.player.library.playlists.get(0));
        
        NewListActivity.PageFragment.player.library.playList(songs, playback.getCurrentSong());

        // page type 6 reloads its list after playback changes
        if (this.fragment.pageType == 6) {
            this.fragment.loadList();
        } 
    }
}
