/*
 * Registers the provider class under the "media" authority and inserts the fixture rows through a
 * ContentResolver. The generated ids are kept in static fields that tests read afterwards. Each
 * song is also registered with ShadowMediaPlayer under its path with its duration, which lets a
 * fixture song be opened and played to its end. fill must run before any test reads those ids or
 * the store.
 */
package com.Zenletor.Game.Extra.library;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import mediastore.MediaStoreProvider;

/**
 * Shared test fixture: registers the media store stand-in and fills it with four songs in two
 * folders (Rock, Jazz), two artists, two albums, two genres and one playlist "Favourites"
 * (Iron Man, Blue Train). Each song's path is known to ShadowMediaPlayer, so it can be played.
 */
public final class MediaStoreFixture {

    /**
     * Directory prefixes of the four song paths, with two songs under each.
     */
    public static final String ROCK = "/sdcard/Music/Rock/";
    public static final String JAZZ = "/sdcard/Music/Jazz/";

    /**
     * Row ids returned by the inserts in the last fill call; they are 0 until fill has run.
     */
    public static long paranoid, blueTrain, ironMan, alabama, favourites;

    public static ContentResolver fill() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        paranoid = addSong(resolver, "Paranoid", "Sabbath", "Heavy", ROCK + "paranoid.mp3");
        blueTrain = addSong(resolver, "Blue Train", "Coltrane", "Blue", JAZZ + "blue_train.mp3");
        ironMan = addSong(resolver, "Iron Man", "Sabbath", "Heavy", ROCK + "iron_man.mp3");
        alabama = addSong(resolver, "Alabama", "Coltrane", "Blue", JAZZ + "alabama.mp3");
        addGenre(resolver, "Rock", paranoid, ironMan);
        addGenre(resolver, "Jazz", blueTrain, alabama);
        // Favourites lists Iron Man first and Blue Train second, by play_order.
        favourites = addPlaylist(resolver, "Favourites", ironMan, blueTrain);
        return resolver;
    }

    public static long addSong(ContentResolver resolver, String title, String artist, String album, String path) {
        // 180000 ms is 180 s, the length that PlayerServiceTest's end-of-song and seek-clamp
        // checks rely on.
        return addSong(resolver, title, artist, album, path, 180000);
    }

    public static long addSong(ContentResolver resolver, String title, String artist, String album, String path,
            int duration) {
        ContentValues v = new ContentValues();
        v.put("title", title);
        v.put("artist", artist);
        v.put("album", album);
        v.put("_data", path);
        v.put("duration", duration);
        v.put("is_music", 1);
        // Registers the path's duration with no preparation delay, so a MediaPlayer given this
        // path prepares at once and reports this length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(duration, 0));
        // The new row's id is the last segment of the Uri that the insert returns; a null Uri
        // would throw a NullPointerException here.
        return Long.parseLong(resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v).getLastPathSegment());
    }

    public static long addGenre(ContentResolver resolver, String name, long... audioIds) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        long id = Long.parseLong(resolver.insert(MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI, v).getLastPathSegment());
        // Genre membership carries no play_order, so genre members are unordered.
        addMembers(resolver, MediaStore.Audio.Genres.Members.getContentUri("external", id), false, audioIds);
        return id;
    }

    public static long addPlaylist(ContentResolver resolver, String name, long... audioIds) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        long id = Long.parseLong(resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, v).getLastPathSegment());
        addMembers(resolver, MediaStore.Audio.Playlists.Members.getContentUri("external", id), true, audioIds);
        return id;
    }

    /**
     * Inserts one member row per id. play_order is the position in audioIds, starting at 0, and is
     * written only when ordered is true. An empty id list adds nothing.
     */
    private static void addMembers(ContentResolver resolver, Uri uri, boolean ordered, long... audioIds) {
        for (int i = 0; i < audioIds.length; i++) {
            ContentValues v = new ContentValues();
            v.put("audio_id", audioIds[i]);
            if (ordered) {
                v.put("play_order", i);
            }
            resolver.insert(uri, v);
        }
    }
}
