package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Song;

/**
 * Click handler that hides the keyboard and gets the id of a playlist named by the typed text. It
 * adds the song to that playlist, reloads and sorts the library's playlists, then closes the
 * dialog.
 */
class RenamePlaylistListener implements View.OnClickListener {

    RenamePlaylistListener(final SongsSubList list, final EditText input, final Song song, final Dialog dialog) {
        this.list = list;
        this.input = input;
        this.song = song;
        this.dialog = dialog;
    }
    final SongsSubList list;
    final EditText input;
    final Song song;
    final Dialog dialog;

    @Override
    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager) this.list.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the input's window token while the dialog is still open.
        imm.hideSoftInputFromWindow(input.getWindowToken(), 0);

        // The returned id is the playlist the song is added to on the next line.
        long playlistId = MediaQueries.getOrCreatePlaylist(this.list.contentResolver, input.getText().toString());
        MediaQueries.addSongToPlaylist(this.list.contentResolver, playlistId, this.song);
        // The old playlists are cleared and replaced, so the library shows the new contents in
        // sorted order.
        this.list.player.library.playlists.clear();
        this.list.player.library.playlists = MediaQueries.getPlaylists(this.list.contentResolver);
        this.list.player.library.sortPlaylists(this.list.player.library.playlists);
        this.dialog.cancel();
    }
}
