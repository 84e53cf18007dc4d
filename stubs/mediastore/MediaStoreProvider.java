// Stand-in for the phone's media store (content://media), which Robolectric does not have.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.List;

/**
 * Stand-in for the phone's media store (authority "media", volume "external"): a ContentProvider
 * over SQLite holding audio media, genres and their members, playlists and their members. Albums
 * and artists are computed from the audio rows, as the phone's are. Tests and the start command
 * register it with Robolectric.setupContentProvider(MediaStoreProvider.class, "media") and fill
 * audio/media, audio/genres and audio/genres/#/members through the ContentResolver.
 */
public class MediaStoreProvider extends ContentProvider {

	private static final String MEMBER = "SELECT a._id AS audio_id, a.title AS title, a.artist AS artist,"
			+ " a.album AS album, a._data AS _data, a.duration AS duration, a.is_music AS is_music";

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), "media.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, artist TEXT,"
						+ " album TEXT, album_art TEXT, _data TEXT, duration INTEGER, is_music INTEGER DEFAULT 1)");
				db.execSQL("CREATE TABLE genres (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
				db.execSQL("CREATE TABLE genre_members (_id INTEGER PRIMARY KEY AUTOINCREMENT, genre_id INTEGER,"
						+ " audio_id INTEGER)");
				db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
				db.execSQL("CREATE TABLE playlist_members (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
				db.execSQL("CREATE VIEW albums AS SELECT MIN(_id) AS _id, album, MAX(album_art) AS album_art,"
						+ " COUNT(*) AS numsongs FROM audio GROUP BY album");
				db.execSQL("CREATE VIEW artists AS SELECT MIN(_id) AS _id, artist, COUNT(*) AS number_of_tracks"
						+ " FROM audio GROUP BY artist");
				// A genre member's _id is the audio id; a playlist member's is its own row id.
				db.execSQL("CREATE VIEW genre_members_view AS " + MEMBER + ", a._id AS _id, m.genre_id AS genre_id"
						+ " FROM genre_members m JOIN audio a ON a._id = m.audio_id");
				db.execSQL("CREATE VIEW playlist_members_view AS " + MEMBER + ", m._id AS _id,"
						+ " m.playlist_id AS playlist_id, m.play_order AS play_order"
						+ " FROM playlist_members m JOIN audio a ON a._id = m.audio_id");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	/**
	 * Splits external/audio/{media|albums|artists|genres|playlists}[/#[/members]] into the table
	 * (or view) to read, the table to write, the owner column and the owner id (null when none).
	 */
	private static String[] target(Uri uri) {
		List<String> seg = uri.getPathSegments();
		if (seg.size() < 3 || !"audio".equals(seg.get(1))) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		String kind = seg.get(2);
		String id = seg.size() > 3 ? seg.get(3) : null;
		boolean members = seg.size() > 4 && "members".equals(seg.get(4));
		if (kind.equals("media")) {
			return new String[]{"audio", "audio", "_id", id};
		} else if (kind.equals("albums") || kind.equals("artists")) {
			return new String[]{kind, null, "_id", id};
		} else if (kind.equals("genres")) {
			return members ? new String[]{"genre_members_view", "genre_members", "genre_id", id}
					: new String[]{"genres", "genres", "_id", id};
		} else if (kind.equals("playlists")) {
			return members ? new String[]{"playlist_members_view", "playlist_members", "playlist_id", id}
					: new String[]{"playlists", "playlists", "_id", id};
		}
		throw new IllegalArgumentException("Unknown URI " + uri);
	}

	private static String where(String selection, String[] t) {
		if (t[3] == null) {
			return selection;
		}
		String own = t[2] + " = " + Long.parseLong(t[3]);
		return selection == null ? own : "(" + selection + ") AND " + own;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		String[] t = target(uri);
		if (sortOrder == null && t[0].equals("playlist_members_view")) {
			sortOrder = "play_order";
		}
		return helper.getReadableDatabase().query(t[0], projection, where(selection, t), selectionArgs, null, null,
				sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String[] t = target(uri);
		ContentValues row = new ContentValues(values);
		if (!t[2].equals("_id")) {
			row.put(t[2], Long.parseLong(t[3]));
		}
		long id = helper.getWritableDatabase().insert(t[1], null, row);
		return id == -1 ? null : ContentUris.withAppendedId(uri, id);
	}

	/**
	 * Removing audio rows or playlists also removes the member rows that point at them.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		String[] t = target(uri);
		SQLiteDatabase db = helper.getWritableDatabase();
		int count = db.delete(t[1], where(selection, t), selectionArgs);
		db.execSQL("DELETE FROM genre_members WHERE audio_id NOT IN (SELECT _id FROM audio)");
		db.execSQL("DELETE FROM playlist_members WHERE audio_id NOT IN (SELECT _id FROM audio)"
				+ " OR playlist_id NOT IN (SELECT _id FROM playlists)");
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		String[] t = target(uri);
		return helper.getWritableDatabase().update(t[1], values, where(selection, t), selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
