/*
 * Handles the OK button of the add-to-playlist dialog. It gathers the songs of the chosen library
 * item and puts them in the playlist named in the text box. It then reloads and sorts the shared
 * playlist list and closes the dialog. Albums, genres, playlists and artists load their songs from
 * the media store on first use. They keep that list, sorted by title, on the item itself, so later
 * adds reuse it.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.library.Album;
import com.Zenletor.Game.Extra.library.Artist;
import com.Zenletor.Game.Extra.library.Folder;
import com.Zenletor.Game.Extra.library.Genre;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Playlist;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.library.Song;

import java.util.ArrayList;
import java.util.List;

class AddToPlaylistClickListener implements View.OnClickListener 

{

	final NewListActivity.PageFragment fragment;
	final EditText textBox;
	final Object item; 
	final Dialog dialog;

	AddToPlaylistClickListener(final NewListActivity.PageFragment fragment, final EditText editText, final Object item, final Dialog dialog) 

	{

		this.fragment = fragment;

		textBox = editText;
		this.item = item;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final View v) 

	{

		InputMethodManager inputManager = (InputMethodManager) fragment.activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		// The keyboard is hidden first, using the text box's window token, so it does not stay up
		// after the dialog closes.
		inputManager.hideSoftInputFromWindow(textBox.getWindowToken(), 0);

		List songs = new ArrayList();

		// An item of any other type leaves songs empty, but the playlist is still looked up, just
		// with nothing added.
		if (item instanceof Song)

			songs.add((Song) item);

		else if (item instanceof Folder)

			songs.addAll(((Folder) item).songs);

		else if (item instanceof Album) 

		{

			Album album = (Album) item;

			// A null list means the album's songs are not loaded yet; the query runs once and the
			// sorted result stays on the album.
			if (album.songs == null) 

			{

				album.songs = MediaQueries.getSongsByAlbum(fragment.activity.getContentResolver(), album);

				PlaylistManager.sortByTitle(album.songs);
			}

			songs.addAll(album.songs);

		} else if (item instanceof Genre) 

		{

			Genre genre = (Genre) item;

			if (genre.songs == null) 

			{

				genre.songs = MediaQueries.getSongsByGenre(fragment.activity.getContentResolver(), genre);

				PlaylistManager.sortByTitle(genre.songs);

			}

			songs.addAll(genre.songs);

		}

		else if (item instanceof Playlist) 

		{

			Playlist playlist = (Playlist) item;

			if (playlist.songs == null) 

			{

				playlist.songs = MediaQueries.getPlaylistSongs(fragment.activity.getContentResolver(), playlist);

				PlaylistManager.sortByTitle(playlist.songs);

			}

			songs.addAll(playlist.songs);

		} 

		else if (item instanceof Artist) 

		{

			Artist artist = (Artist) item;

			if (artist.songs == null) 

			{

				artist.songs = MediaQueries.getSongsByArtist(fragment.activity.getContentResolver(), artist);

				PlaylistManager.sortByTitle(artist.songs);

			}

			songs.addAll(artist.songs);

		}

		// The playlist is resolved by the raw typed text, with no trimming.
		long playlistId = MediaQueries.getOrCreatePlaylist(fragment.activity.getContentResolver(), textBox.getText().toString());

		MediaQueries.addSongsToPlaylist(fragment.activity.getContentResolver(), playlistId, songs);

		// The shared list is refilled in place rather than replaced, so anything holding a
		// reference to it sees the new playlists.
		fragment.player.library.playlists.clear();
		fragment.player.library.playlists.addAll(MediaQueries.getPlaylists(fragment.activity.getContentResolver()));
		PlaylistManager.sortPlaylists(fragment.player.library.playlists);

		// page showing the playlists: refresh it, keeping the scroll position
		if (fragment.pageType == 6) 

		{

			PlaylistAdapter adapter = new PlaylistAdapter(fragment.activity, R.layout.list_item,fragment.player.library.playlists);

			// setAdapter resets the list to the top, so the scroll state is saved before it and
			// restored after.
			Parcelable state = fragment.listView.onSaveInstanceState();
			fragment.listView.setAdapter(adapter);
			fragment.listView.onRestoreInstanceState(state);
		}

		dialog.cancel();

	}

}
