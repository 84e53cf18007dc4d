/*
 * Tests PlaylistManager against a Robolectric content resolver filled by MediaStoreFixture. load
 * builds sorted songs, folders, artists, genres and playlists from it, and playList writes the
 * queue back, so a second manager loading the same resolver restores it. The third test calls
 * MediaQueries directly to check the order of playlist members and that getOrCreatePlaylist reuses
 * an existing playlist. Each test starts from a fresh fill, so indexes such as folders.get(3)
 * depend on the fixture's songs plus those added here.
 */
package com.Zenletor.Game.Extra.library;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PlaylistManagerTest {

    /**
     * Maps a raw list of Song objects to their titles, so a whole ordering can be checked with one
     * assertEquals; a non-Song element throws ClassCastException.
     */
    private static List<String> titles(List songs) {
        List<String> out = new ArrayList<>();
        for (Object s : songs) {
            out.add(((Song) s).title);
        }
        return out;
    }

    @Test
    public void loadGroupsFoldersSortsAndCutsLongNames() {
        ContentResolver resolver = MediaStoreFixture.fill();
        // Forty characters. zed.mp3 sits in a folder with this full name and yod.mp3 in one named
        // by its first 36. The expected names show the 40-character name cut to 36 plus "...",
        // while the 36-character name stays whole, and both come before Jazz and Rock.
        String forty = "abcdefghijklmnopqrstuvwxyz0123456789ABCD";
        MediaStoreFixture.addSong(resolver, "Zed", "Nobody", "Odd", "/sdcard/" + forty + "/zed.mp3");
        MediaStoreFixture.addSong(resolver, "Yod", "Nobody", "Odd", "/sdcard/" + forty.substring(0, 36) + "/yod.mp3");
        PlaylistManager library = new PlaylistManager(resolver);
        library.load();

        assertEquals(Arrays.asList("Alabama", "Blue Train", "Iron Man", "Paranoid", "Yod", "Zed"), titles(library.songs));
        List<String> names = new ArrayList<>();
        for (Folder f : library.folders) {
            names.add(f.name);
        }
        assertEquals(Arrays.asList(forty.substring(0, 36), forty.substring(0, 36) + "...", "Jazz", "Rock"), names);
        assertEquals("sdcard/Music/Rock", library.folders.get(3).path);
        assertEquals(Arrays.asList("Iron Man", "Paranoid"), titles(library.folders.get(3).songs));
        assertEquals("Sabbath", library.artists.get(2).name);
        assertEquals(2, library.artists.get(2).songCount);
        assertEquals("Rock", library.genres.get(1).name);
        assertEquals(2, library.genres.get(1).songCount);

        // playList stored the queue in "\0Now Playing...", which sorts first and is restored by load.
        assertEquals("\0Now Playing...", library.playlists.get(0).name);
        assertEquals(6, library.playlists.get(0).songCount);
        // Passes Paranoid (index 3) then Blue Train (index 1), with Blue Train as the current
        // song; the reloaded queue reads Blue Train then Paranoid.
        library.playList(Arrays.asList(library.songs.get(3), library.songs.get(1)), library.songs.get(1));
        // A second manager on the same resolver shows the queue was written through the resolver
        // and not only held in memory.
        PlaylistManager again = new PlaylistManager(resolver);
        again.load();
        assertEquals(Arrays.asList("Blue Train", "Paranoid"), titles(again.getActiveQueue()));
    }

    @Test
    public void eachFolderIsListedOnceWhereItsPathStandsInsideAnother() {
        ContentResolver resolver = MediaStoreFixture.fill();
        // Each path doubles as the song title; both /Rock songs share one folder, and /Pop and
        // sdcard/Music/Pop are separate folders.
        for (String path : new String[] {"/Rock/a.mp3", "/sdcard/Music/Pop/a.mp3", "/Pop/a.mp3", "/Rock/b.mp3"}) {
            MediaStoreFixture.addSong(resolver, path, "Nobody", "Odd", path);
        }
        PlaylistManager library = new PlaylistManager(resolver);
        library.load();
        Set<String> paths = new HashSet<>();
        for (Folder f : library.folders) {
            paths.add(f.path);
        }
        // Five distinct paths equal to five folders means no folder appears twice in the list.
        assertEquals(5, paths.size());
        assertEquals(5, library.folders.size());
    }

    @Test
    public void appendedSongsFollowTheLastPlayOrder() {
        ContentResolver resolver = MediaStoreFixture.fill();
        long id = MediaStoreFixture.favourites;
        // A null selection queries every song; sortByTitle gives the same order as load's songs
        // list, so index 3 is Paranoid, 0 Alabama and 2 Iron Man.
        List all = MediaQueries.querySongs(resolver, android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null);
        PlaylistManager.sortByTitle(all);
        // The expected list keeps the playlist's existing members first, then the batch in the
        // order given, then the single add; Iron Man may appear twice.
        MediaQueries.addSongsToPlaylist(resolver, id, Arrays.asList(all.get(3), all.get(0)));
        MediaQueries.addSongToPlaylist(resolver, id, (Song) all.get(2));
        assertEquals(Arrays.asList("Iron Man", "Blue Train", "Paranoid", "Alabama", "Iron Man"),
                titles(MediaQueries.getPlaylistSongsById(resolver, id)));

        // Asking for an existing name returns its id, and the count of zero shows the playlist is
        // left with no members.
        long empty = MediaQueries.getOrCreatePlaylist(resolver, "Favourites");
        assertEquals(id, empty);
        assertEquals(0, MediaQueries.countPlaylistMembers(resolver, id));
    }
}
