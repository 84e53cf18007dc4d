/*
 * Click handler that removes the song from the current playlist in the media store and reloads and
 * sorts the library's playlists. It then refills the song adapter with the playlist's remaining
 * songs and closes the dialog.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Song;

class RemoveSongListener implements View.OnClickListener {

    RemoveSongListener(final SongsSubList list, final Song song, final Dialog dialog) {
        this.list = list;
        this.song = song;
        this.dialog = dialog;
    }
    final SongsSubList list;
    final Song song;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        MediaQueries.removeSongFromPlaylist(this.list.contentResolver, this.list.playListId, this.song);
        this.list.player.library.playlists.clear();
        this.list.player.library.playlists = MediaQueries.getPlaylists(this.list.contentResolver);
        this.list.player.library.sortPlaylists(this.list.player.library.playlists);
        // clear() empties the shown list and the next line empties the full copy, so appendSongs
        // refills both without duplicates.
        this.list.songAdapter.clear();
        this.list.songAdapter.getAllItems().clear();
        this.list.songAdapter.appendSongs(MediaQueries.getPlaylistSongsById(this.list.getContentResolver(), this.list.playListId));
        this.dialog.cancel();
    }
}
