/*
 * Handles the OK button of a delete dialog for a song or a playlist. It removes the item from the
 * media store and updates the player's in-memory library. It then saves the list's scroll state
 * into the player and reloads the page before showing a toast. The dialog is cancelled whatever
 * the item type.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.Zenletor.Game.Extra.library.Album;
import com.Zenletor.Game.Extra.library.Artist;
import com.Zenletor.Game.Extra.library.Genre;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Playlist;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.library.Song;

class DeleteClickListener implements View.OnClickListener {

	final NewListActivity.PageFragment fragment;
	final Object item;
	final Dialog dialog;

	DeleteClickListener(final NewListActivity.PageFragment fragment, final Object item,
			final Dialog dialog) {

		this.fragment = fragment;

		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {

		if (item instanceof Song) {

			// The song leaves the in-memory library before loadList runs, so the reloaded list
			// already lacks it; the media store delete comes after.
			fragment.player.library.songs
					.remove((Song) item);
			fragment.player.songsListState = fragment.listView.onSaveInstanceState();
			fragment.loadList();

			MediaQueries.deleteSong(fragment.activity.getContentResolver(),
					((Song) item).id);

			Toast.makeText(fragment.activity, "Delete:" + ((Song) item).title,
					Toast.LENGTH_LONG).show();


		} else if (item instanceof Album) {

		} else if (item instanceof Artist) {

		}	else if (item instanceof Genre) {

		} else if (item instanceof Playlist) {
			
			MediaQueries.deletePlaylist(fragment.activity.getContentResolver(),
					((Playlist) item).id);
			// Playlists are re-read from the media store after the delete so the shared list
			// matches it, then sorted.
			fragment.player.library.playlists.clear();
			fragment.player.library.playlists
					.addAll(MediaQueries
							.getPlaylists(fragment.activity
									.getContentResolver()));
			PlaylistManager
					.sortPlaylists(fragment.player.library.playlists);
			fragment.player.playlistsListState = fragment.listView.onSaveInstanceState();
			fragment.loadList();
			
			Toast.makeText(fragment.activity,
					"Delete:" + ((Playlist) item).name, Toast.LENGTH_LONG)
					.show();

		}

		dialog.cancel();

	}
}
