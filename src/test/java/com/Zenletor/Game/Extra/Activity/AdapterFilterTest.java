/*
 * Builds each of the six library adapters over a copy of one list that PlaylistManager loaded from
 * the media-store fixture, filters each with a query in mixed case, and checks that exactly the
 * expected row is left. An empty query on the songs and playlists adapters then brings every row
 * back.
 */
package com.Zenletor.Game.Extra.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.library.PlaylistManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterFilterTest {

    /**
     * Passes only if the filter left one row and that row is the very object at all.get(match).
     * Identity holds because each adapter gets a new ArrayList that holds the library's own
     * elements.
     */
    private static void check(ArrayAdapter adapter, List all, int match) {
        assertEquals(1, adapter.getCount());
        assertSame(all.get(match), adapter.getItem(0));
    }

    @Test
    public void eachAdapterFiltersByNameIgnoringCaseAndAnEmptyQueryRestoresAll() {
        PlaylistManager library = new PlaylistManager(MediaStoreFixture.fill());
        library.load();
        // The activity is only built, not started; it serves as the Context handed to the
        // adapters.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        int item = R.layout.list_item;

        SongAdapter songs = new SongAdapter(activity, item, new ArrayList<Object>(library.songs));
        songs.filterSongs("IRON");
        // 'IRON' matches only Iron Man, which sits at index 2 of the loaded songs.
        check(songs, library.songs, 2);
        FolderAdapter folders = new FolderAdapter(activity, item, new ArrayList<Object>(library.folders));
        folders.filterFolders("jA");
        check(folders, library.folders, 0);
        ArtistAdapter artists = new ArtistAdapter(activity, item, new ArrayList<Object>(library.artists));
        artists.filterArtists("sab");
        check(artists, library.artists, 1);
        AlbumAdapter albums = new AlbumAdapter(activity, item, new ArrayList<Object>(library.albums));
        albums.filter("EAV");
        check(albums, library.albums, 1);
        GenreAdapter genres = new GenreAdapter(activity, item, new ArrayList<Object>(library.genres));
        genres.filterGenres("roc");
        check(genres, library.genres, 1);
        PlaylistAdapter playlists = new PlaylistAdapter(activity, item, new ArrayList<Object>(library.playlists));
        playlists.filter("fav");
        check(playlists, library.playlists, 1);

        // An empty query restores all four fixture songs, and on the playlists adapter both loaded
        // playlists.
        songs.filterSongs("");
        assertEquals(4, songs.getCount());
        playlists.filter("");
        assertEquals(2, playlists.getCount());
    }
}
