/*
 * Static helpers that read and edit the device's audio media through a ContentResolver on external
 * storage. Albums, artists, genres, playlists and songs are built by walking a cursor row by row
 * into plain value objects returned in raw Lists, in the provider's default order because no sort
 * order is passed. Playlist contents are changed by insert, bulkInsert and delete on a playlist's
 * members URI. The reading methods return 0, -1 or an empty list when the resolver gives back a
 * null cursor, and every opened cursor is closed before returning.
 */
package com.Zenletor.Game.Extra.library;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.MediaStore.Audio;
import android.provider.MediaStore.Audio.Albums;
import android.provider.MediaStore.Audio.Artists;
import android.provider.MediaStore.Audio.Genres;
import android.provider.MediaStore.Audio.Playlists;

import java.util.ArrayList;
import java.util.List;

public class MediaQueries {


	/**
	 * Counts the rows of the genre's members table; a null projection fetches all columns, though
	 * only the row count is used.
	 */
	public static int countGenreMembers(ContentResolver contentResolver, long genreId) {
		Uri uri = Genres.Members.getContentUri("external", genreId);

		Cursor cursor = contentResolver.query(uri, null, null, null, null);
		int result = 0;
		if (cursor != null) {
			result = cursor.getCount();
			cursor.close();
		}

		return result;
	}

	/**
	 * Exact name match through a ? placeholder, so quotes in the name need no escaping. When
	 * several playlists share a name, the first row returned wins; -1 means none was found and is
	 * the value getOrCreatePlaylist and the add methods test for.
	 */
	public static long getPlaylistIdByName(ContentResolver contentResolver,	String playlistName) {
		Cursor cursor = contentResolver.query(Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "name=?", new String[]{playlistName}, null);

		long result = -1;
		if (cursor != null) {
			if (cursor.moveToNext()) {
				result = cursor.getLong(0);
			}
			cursor.close();
		}

		return result;
	}

	public static List getAlbums(ContentResolver contentResolver) {
		List<Album> result = new ArrayList<Album>();

		Cursor cursor = contentResolver.query(Albums.EXTERNAL_CONTENT_URI, new String[]{"_id", "album", "album_art", "numsongs"}, null, null, null);
		if (cursor != null) {
			// moveToFirst is false on an empty cursor, so the loop never runs and an empty list
			// comes back; moveToNext ends the loop after the last row.
			boolean notEmptyCursor = cursor.moveToFirst();
			while (notEmptyCursor) {
				Album album = new Album();
				album.id = cursor.getLong(cursor.getColumnIndex("_id"));
				album.name = cursor.getString(cursor.getColumnIndex("album"));
				album.songCount = cursor.getInt(cursor.getColumnIndex("numsongs"));
				album.artPath = cursor.getString(cursor.getColumnIndex("album_art"));
				result.add(album);

				notEmptyCursor = cursor.moveToNext();
			}

			cursor.close();
		}

		return result;
	}

	/**
	 * The selection arguments fill the ? placeholders of the selection; the columns are always the
	 * fixed five. Both id and sourceId take the media _id.
	 */
	public static List querySongs(ContentResolver contentResolver, Uri uri, String selection, String[] selectionArgs) {
		List<Song> result = new ArrayList();
		Cursor cursor = contentResolver.query(uri, new String[]{"_id", "title", "artist", "_data", "duration"}, selection, selectionArgs, null);
		if (cursor != null) {
			boolean notEmptyCursor = cursor.moveToFirst();
			while (notEmptyCursor) {
				Song song = new Song();
				song.id = cursor.getLong(cursor.getColumnIndex("_id"));
				song.sourceId = cursor.getLong(cursor.getColumnIndex("_id"));
				song.title = cursor.getString(cursor.getColumnIndex("title"));
				song.artist = cursor.getString(cursor.getColumnIndex("artist"));
				song.path = cursor.getString(cursor.getColumnIndex("_data"));
				// Duration is read as a long and narrowed to int, so values above
				// Integer.MAX_VALUE milliseconds do not fit.
				song.duration = (int)cursor.getLong(cursor.getColumnIndex("duration"));
				result.add(song);

				notEmptyCursor = cursor.moveToNext();
			}

			cursor.close();
		}

		return result;
	}

	/**
	 * Songs are matched by album name rather than album id, so songs from different albums sharing
	 * a name come back together.
	 */
	public static List getSongsByAlbum(ContentResolver contentResolver, Album album) {
		String selection = "album=?";
		String[] selectionArgs = {album.name};
		return querySongs(contentResolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
	}

	/**
	 * Matched by artist name, the same way albums are matched by name.
	 */
	public static List getSongsByArtist(ContentResolver contentResolver, Artist artist) {
		String selection = "artist=?";
		String[] selectionArgs = {artist.name};
		return querySongs(contentResolver, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
	}

	public static List getSongsByGenre(ContentResolver contentResolver,	Genre genre) {
		// Builds the genre members URI by hand as the external genres URI, then "/" and the genre
		// id, then "/" and the members directory; is_music=1 keeps only rows flagged as music.
		Uri uri = Uri.parse(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI.toString() + "/" + genre.id + "/" + MediaStore.Audio.Genres.Members.CONTENT_DIRECTORY);
		return querySongs(contentResolver, uri, "is_music=1", null);
	}

	public static List getPlaylistSongs(ContentResolver contentResolver, Playlist playlist) {
		return getPlaylistSongsById(contentResolver, playlist.id); 
	}

	/**
	 * The song is stored by its sourceId as audio_id. The new play_order comes from the last row
	 * returned: with a last play_order of 5, max becomes 6 and then 7 after the increment, and an
	 * empty playlist gets 1. True is returned once the insert is issued; the insert's result is
	 * not checked.
	 */
	public static boolean addSongToPlaylist(ContentResolver contentResolver, long playlistId, Song song) {
		boolean added = false;
		if (playlistId != -1) {
			Uri uri = Audio.Playlists.Members.getContentUri("external", playlistId);
			Cursor cursor = contentResolver.query(uri, new String[]{"play_order"}, null, null, null);
			int max = 0;

			if ((cursor.moveToLast()))
			{
				max = cursor.getInt(0) + 1;
			}

			cursor.close();

			ContentValues values = new ContentValues(2);
			max++;
			values.put("play_order", Integer.valueOf(max));
			values.put("audio_id", Long.valueOf(song.sourceId));
			contentResolver.insert(uri, values);
			added = true;
		}
		return added;
	}

	/**
	 * Unlike addSongToPlaylist there is no extra increment: with a last play_order of 5, three
	 * songs get 6, 7 and 8, and on an empty playlist they get 0, 1 and 2. An empty list still
	 * leads to a zero-length bulkInsert and a true result.
	 */
	public static boolean addSongsToPlaylist(ContentResolver contentResolver, long playlistId, List songs) {
		boolean added = false;
		if (playlistId != -1) {
			Uri uri = Audio.Playlists.Members.getContentUri("external", playlistId);
			Cursor cursor = contentResolver.query(uri, new String[]{"play_order"}, null, null, null);
			int max = 0;

			if ((cursor.moveToLast()))
			{
				max = cursor.getInt(0) + 1;
			}

			cursor.close();

			ContentValues[] values = new ContentValues[songs.size()];
			for (int i = 0; i < songs.size(); i++) {
				Song song = (Song)songs.get(i);
				ContentValues value = new ContentValues(2);
				value.put("play_order", Integer.valueOf(max + i));
				value.put("audio_id", Long.valueOf(song.sourceId));
				values[i] = value;
			}
			contentResolver.bulkInsert(uri, values);
			added = true;
		}
		return added;
	}

	/**
	 * Counts every member row with no is_music filter, so a count can exceed the size of the list
	 * getPlaylistSongsById returns.
	 */
	public static int countPlaylistMembers(ContentResolver contentResolver,	long playlistId) {
		Uri uri = Playlists.Members.getContentUri("external", playlistId);

		Cursor cursor = contentResolver.query(uri, null, null, null, null);
		int result = 0;
		if (cursor != null) {
			result = cursor.getCount();
			cursor.close();
		}

		return result;
	}

	/**
	 * Either way the caller gets an empty playlist: an existing one keeps its id but has all its
	 * members deleted, while a new one is inserted and its id is parsed from the last path segment
	 * of the returned Uri.
	 */
	public static long getOrCreatePlaylist(ContentResolver contentResolver, String playlistName) {
		long playlistId = getPlaylistIdByName(contentResolver, playlistName);
		if (playlistId == -1) {
			ContentValues values = new ContentValues(1);
			values.put("name", playlistName);
			playlistId = Long.parseLong(contentResolver.insert(Playlists.EXTERNAL_CONTENT_URI, values).getLastPathSegment());
		} else {
			Uri uri = Playlists.Members.getContentUri("external", playlistId);
			contentResolver.delete(uri, null, null);
		}

		return playlistId;
	}

	/**
	 * songCount comes from the provider's number_of_tracks column, not from a separate count
	 * query.
	 */
	public static List getArtists(ContentResolver contentResolver) {
		List<Artist> result = new ArrayList<Artist>();

		Cursor cursor = contentResolver.query(Artists.EXTERNAL_CONTENT_URI, new String[]{"_id", "artist", "number_of_tracks"}, null, null, null);
		if (cursor == null) {
			return result;
		}

		boolean notEmptyCursor = cursor.moveToFirst();
		while (notEmptyCursor) {
			Artist artist = new Artist();
			artist.id = cursor.getLong(cursor.getColumnIndex("_id"));
			artist.name = cursor.getString(cursor.getColumnIndex("artist"));
			artist.songCount = cursor.getInt(cursor.getColumnIndex("number_of_tracks"));

			result.add(artist);
			notEmptyCursor = cursor.moveToNext();
		}

		cursor.close();

		return result;
	}

	/**
	 * Deletes by the member row _id that getPlaylistSongsById stores in song.id, not by the media
	 * id held in sourceId; the number is concatenated straight into the selection.
	 */
	public static void removeSongFromPlaylist(ContentResolver contentResolver, long playlistId, Song song) {
		Uri uri = Audio.Playlists.Members.getContentUri("external", playlistId);
		contentResolver.delete(uri, "_id = " + song.id, null);
	}

	public static List getGenres(ContentResolver contentResolver) {
		List<Genre> result = new ArrayList<Genre>();

		Cursor cursor = contentResolver.query(Genres.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, null);
		if (cursor == null) {
			return result;
		}

		boolean notEmptyCursor = cursor.moveToFirst();
		while (notEmptyCursor) {
			Genre genre = new Genre();
			genre.id = cursor.getLong(cursor.getColumnIndex("_id"));
			genre.name = cursor.getString(cursor.getColumnIndex("name"));
			// One extra count query runs per genre, so listing n genres costs n+1 queries.
			genre.songCount = countGenreMembers(contentResolver, genre.id);

			result.add(genre);
			notEmptyCursor = cursor.moveToNext();
		}

		cursor.close();

		return result;
	}

	/**
	 * Here id holds the playlist member row _id and sourceId the media audio_id;
	 * removeSongFromPlaylist relies on the first and the add methods on the second.
	 */
	public static List getPlaylistSongsById(ContentResolver contentResolver, long playlistId) {
		Uri uri = Uri.parse(android.provider.MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI.toString() + "/" + playlistId + "/" + android.provider.MediaStore.Audio.Playlists.Members.CONTENT_DIRECTORY);
		List<Song> result = new ArrayList<Song>();
		Cursor cursor = contentResolver.query(uri, new String[]{"_id", "audio_id", "title", "artist", "_data", "duration"}, "is_music=1", null, null);
		if (cursor != null) {
			boolean notEmptyCursor = cursor.moveToFirst();
			while (notEmptyCursor) {
				Song song = new Song();
				song.id = cursor.getLong(cursor.getColumnIndex("_id"));
				song.sourceId = cursor.getLong(cursor.getColumnIndex("audio_id"));
				song.title = cursor.getString(cursor.getColumnIndex("title"));
				song.artist = cursor.getString(cursor.getColumnIndex("artist"));
				song.path = cursor.getString(cursor.getColumnIndex("_data"));
				song.duration = (int)cursor.getLong(cursor.getColumnIndex("duration"));

				result.add(song);

				notEmptyCursor = cursor.moveToNext();
			}

			cursor.close();
		}

		return result;
	}

	public static List getPlaylists(ContentResolver contentResolver) {
		List<Playlist> result = new ArrayList<Playlist>();

		Cursor cursor = contentResolver.query(Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, null);
		if (cursor != null) {
			boolean notEmptyCursor = cursor.moveToFirst();
			while (notEmptyCursor) {
				Playlist playlist = new Playlist();
				playlist.id = cursor.getLong(cursor.getColumnIndex("_id"));
				playlist.name = cursor.getString(cursor.getColumnIndex("name"));
				// As with genres, one count query runs per playlist.
				playlist.songCount = countPlaylistMembers(contentResolver, playlist.id);

				result.add(playlist);

				notEmptyCursor = cursor.moveToNext();
			}

			cursor.close();
		}

		return result;
	}

	/**
	 * Deletes the playlist row itself, addressed by appending its id to the playlists URI.
	 */
	public static void deletePlaylist(ContentResolver contentResolver, long playlistId) {
		Uri uri = Uri.withAppendedPath(Playlists.getContentUri("external"), "" + playlistId);
		contentResolver.delete(uri, null, null);
	}

	/**
	 * Deletes the media row whose _id matches, using a selection built by string concatenation.
	 */
	public static void deleteSong(ContentResolver contentResolver, long songId) {
		Uri uri = Audio.Media.EXTERNAL_CONTENT_URI;
		contentResolver.delete(uri, "_id = " + songId, null);
	}
	
}
