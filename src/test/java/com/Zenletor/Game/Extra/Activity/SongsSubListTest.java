/*
 * Fills the library's sub-list with the Favourites playlist songs sorted by title, opens
 * SongsSubList on that playlist id, and drives its search field, its Delete context action and a
 * tap on a row. The sub-list is filled before the activity is built, and its rows are checked
 * right after setup. The playlist id travels in the "PlayListIdExtra" extra, and the deletion is
 * checked against the media store itself.
 */
package com.Zenletor.Game.Extra.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.library.Song;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SongsSubListTest {

    @Test
    public void playlistSongsSearchDeleteFromPlaylistAndPlay() {
        MediaStoreFixture.fill();
        Player player = (Player) RuntimeEnvironment.getApplication();
        player.library.load();
        // Waits for the dispatcher to bind the playback controller, so that the later tap can
        // start playback.
        PlayerServiceTest.idleUntil(() -> player.controller != null);
        List<Song> songs = MediaQueries.getPlaylistSongsById(player.getContentResolver(), MediaStoreFixture.favourites);
        // Sorting puts Blue Train before Iron Man, which is the order the first assertion expects.
        PlaylistManager.sortByTitle(songs);
        player.library.subListSongs.clear();
        player.library.subListSongs.addAll(songs);
        Intent intent = new Intent(player, SongsSubList.class).putExtra("PlayListIdExtra", MediaStoreFixture.favourites);
        SongsSubList list = Robolectric.buildActivity(SongsSubList.class, intent).setup().get();
        ListView view = (ListView) list.findViewById(R.id.songs_sub_list_view);
        assertEquals("Blue Train", NewListActivityTest.text(view, 0, R.id.text));
        assertEquals(2, view.getAdapter().getCount());

        EditText search = (EditText) list.findViewById(R.id.search_song_);
        search.setText("IRON");
        assertEquals(1, view.getAdapter().getCount());
        // Clearing the search restores both rows before the delete, so position 1 is Iron Man
        // again.
        search.setText("");

        // long press Iron Man, Delete, OK: it leaves the playlist and the list
        view.getOnItemLongClickListener().onItemLongClick(view, null, 1, 1);
        // No context menu is opened; a RoboMenuItem carrying only the title Delete is handed
        // straight to onContextItemSelected. The action is applied to the row chosen by the long
        // press just above.
        RoboMenuItem delete = new RoboMenuItem();
        delete.setTitle("Delete");
        list.onContextItemSelected(delete);
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.box_btn_ok)).performClick();
        assertEquals(1, MediaQueries.countPlaylistMembers(list.getContentResolver(), MediaStoreFixture.favourites));
        assertEquals(1, view.getAdapter().getCount());

        // a tap plays the song with the list as queue and returns code 2
        view.performItemClick(null, 0, 0);
        assertEquals("Blue Train", player.currentSong.title);
        assertEquals(1, player.library.getActiveQueue().size());
        // Result code 2 is the code NewListActivityTest passes back to the library activity after
        // a tap in the sub-list.
        assertEquals(2, shadowOf(list).getResultCode());
        assertTrue(list.isFinishing());
    }
}
