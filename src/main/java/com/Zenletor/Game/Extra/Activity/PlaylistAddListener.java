/*
 * A player request that loads the first library playlist's songs through the list's content
 * resolver. It passes them, with the current song, to the library's playList.
 */
package com.Zenletor.Game.Extra.Activity;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Playlist;

import java.util.List;

class PlaylistAddListener implements PlayerRequest {

    PlaylistAddListener(final SongsSubList list) {
        this.list = list;
    }
    final SongsSubList list;

    @Override
    public void perform(PlaybackController playback) {
        
        // The library must hold at least one playlist, or get(0) throws.
        List songs = MediaQueries.getPlaylistSongs(this.list.contentResolver, (Playlist) list.player.library.playlists.get(0));
        
        this.list.player.library.playList(songs, playback.getCurrentSong());

    }
}
