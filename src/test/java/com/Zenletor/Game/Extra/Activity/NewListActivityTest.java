package com.Zenletor.Game.Extra.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.MediaStoreFixture;
import com.Zenletor.Game.Extra.library.Playlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewListActivityTest {

    static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** Swipes to the page one page at a time, each swipe settled. */
    static void show(ViewPager pager, int page) {
        while (pager.getCurrentItem() != page) {
            pager.setCurrentItem(pager.getCurrentItem() + Integer.signum(page - pager.getCurrentItem()), false);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A long press on a row: its page opens the context menu. */
    static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap on a row of the context menu on screen. */
    static void choose(String title) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        ListView rows = menu.getListView();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (title.equals(rows.getAdapter().getItem(i).toString())) {
                rows.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("no menu row " + title);
    }

    @Test
    public void pagesSearchPlayOpenAddToANewPlaylistAndDelete() {
        MediaStoreFixture.fill();
        Player player = (Player) RuntimeEnvironment.getApplication();
        player.library.load();
        NewListActivity activity = Robolectric.buildActivity(NewListActivity.class).setup().get();
        PlayerServiceTest.idleUntil(() -> player.controller != null);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] first = {"Alabama", "Jazz", "Coltrane", "Blue", "Jazz", "\0Now Playing..."};
        NewListActivity.PageFragment[] pages = new NewListActivity.PageFragment[6];
        for (int i = 0; i < 6; i++) {
            show(pager, i);
            pages[i] = (NewListActivity.PageFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            assertEquals(first[i], text(pages[i].listView, 0, R.id.text));
        }

        // search filters the songs page; a tap plays the song with all songs as queue
        show(pager, 0);
        ListView songs = pages[0].listView;
        ((EditText) pages[0].getView().findViewById(R.id.search_song)).setText("iron");
        assertEquals(1, songs.getAdapter().getCount());
        songs.performItemClick(null, 0, 0);
        assertEquals("Iron Man", player.currentSong.title);
        assertEquals("Iron Man", ((TextView) activity.findViewById(R.id.playsong_title)).getText().toString());
        assertEquals("Sabbath", ((TextView) activity.findViewById(R.id.playsong_artist)).getText().toString());
        assertEquals(4, player.library.getActiveQueue().size());

        // a tap on an artist opens its songs in SongsSubList
        show(pager, 2);
        pages[2].listView.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SongsSubList.class.getName(), next.getComponent().getClassName());
        assertEquals("Iron Man", player.library.subListSongs.get(0).title);
        assertEquals(2, player.library.subListSongs.size());
        // a tap there plays it; back in the library the mini player follows the playing song
        SongsSubList sub = Robolectric.buildActivity(SongsSubList.class, new Intent(next)).setup().get();
        ((ListView) sub.findViewById(R.id.songs_sub_list_view)).performItemClick(null, 1, 1);
        PlayerServiceTest.idleUntil(() -> player.controller.getCurrentSong() == player.currentSong);
        shadowOf(activity).receiveResult(next, shadowOf(sub).getResultCode(), null);
        TextView mini = (TextView) activity.findViewById(R.id.playsong_title);
        PlayerServiceTest.idleUntil(() -> mini.getText().toString().equals("Paranoid"));

        // long press on a folder: Play opens its songs; Add to playlist, +New playlist..., a name adds them
        show(pager, 1);
        longPress(pages[1].listView, 0);
        choose("Play");
        assertEquals(SongsSubList.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Alabama", player.library.subListSongs.get(0).title);
        longPress(pages[1].listView, 0);
        choose("Add to playlist...");
        choose("+New playlist...");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit)).setText("Road");
        ((Button) dialog.findViewById(R.id.box_btn_ok)).performClick();
        List<Playlist> lists = player.library.playlists;
        assertEquals("Road", lists.get(2).name);
        assertEquals(2, MediaQueries.countPlaylistMembers(activity.getContentResolver(), lists.get(2).id));

        // the menu of the genres page adds a genre's songs
        show(pager, 4);
        longPress(pages[4].listView, 1);
        choose("Add to playlist...");
        choose("Road");
        assertEquals(4, MediaQueries.countPlaylistMembers(activity.getContentResolver(), lists.get(2).id));

        // the genres page leaves the pager and comes back with a new list; on the playlists page
        // its own menu acts: Add to playlist shows the playlists, Delete reloads the page
        show(pager, 2);
        show(pager, 5);
        longPress(pages[5].listView, 1);
        choose("Add to playlist...");
        choose("Road");
        assertEquals(6, MediaQueries.countPlaylistMembers(activity.getContentResolver(), lists.get(2).id));
        // long press on a playlist, Delete, OK: it leaves the store and the page
        longPress(pages[5].listView, 1);
        choose("Delete");
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.box_btn_ok)).performClick();
        assertEquals(-1, MediaQueries.getPlaylistIdByName(activity.getContentResolver(), "Favourites"));
        assertEquals("Road", text(pages[5].listView, 1, R.id.text));
    }
}
