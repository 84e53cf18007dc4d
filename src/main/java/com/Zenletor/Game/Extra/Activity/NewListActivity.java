/*
 * Hosts a full-screen, portrait, paged library browser. The activity fills a ViewPager through
 * PageAdapter, and each PageFragment shows one list chosen by its pageType: 1 songs, 2 folders, 3
 * artists, 4 albums, 5 genres, 6 playlists. Shared state lives on the Player application object.
 * That covers the library collections, the subListSongs list handed to SongsSubList, and the
 * per-page scroll states, which are saved on pause or swipe-away and restored in loadList. Each
 * list's context menu drives play, delete and add-to-playlist through dialogs wired to listener
 * classes, and work that touches playback is queued on player.dispatcher.
 */
package com.Zenletor.Game.Extra.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.library.Album;
import com.Zenletor.Game.Extra.library.Artist;
import com.Zenletor.Game.Extra.library.Folder;
import com.Zenletor.Game.Extra.library.Genre;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Playlist;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.ads.BannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity owns the pager, the mini player bar and the optional ad popup, while each page's
 * list logic lives in the nested PageFragment.
 */
public class NewListActivity extends FragmentActivity {

    /**
     * Application object, cast from getApplicationContext in onCreate. It stays null until
     * onCreate runs, so updateMiniPlayer and the fragments rely on onCreate having run first.
     */
    Player player;
    BannerAd adBanner;
    /**
     * Set only when the random draw in onCreate actually showed the popup, so onBackPressed knows
     * there may be a popup to close.
     */
    boolean adShown = false;



    /**
     * Refreshes the mini player bar for the given song; a null song leaves the bar as it was. The
     * play/pause toggle state is handed to PlayButtonListener on player.dispatcher instead of
     * being set here, and a tap on the bar goes to MiniPlayerClickListener.
     */
    public void updateMiniPlayer(Song song) {
        if (song != null) {
            final TextView songTitle = (TextView) this.findViewById(R.id.playsong_title);
            final TextView songArtist = (TextView) this.findViewById(R.id.playsong_artist);
            final ImageView mediaToggle = (ImageView) this.findViewById(R.id.media_button_toggle);
            LinearLayout mediaBox = (LinearLayout) this.findViewById(R.id.media_box_mini);
            // A marquee-ellipsized TextView only scrolls while selected, so this lets long titles
            // scroll instead of being cut off.
            songTitle.setSelected(true);
            songTitle.setText(song.title);
            songArtist.setText(song.artist);

            player.dispatcher.execute(new PlayButtonListener(this, mediaToggle));

            mediaBox.setOnClickListener(new MiniPlayerClickListener(this));
        }
    }


    @Override
    public void onBackPressed() {
        // The popup is hidden before the default back handling runs. The nested checks cover ads
        // being disabled (adBanner null) and a popup that is no longer shown.
        if (adShown) {
            if (adBanner != null) {
                if (adBanner.getShown()) {
                    adBanner.hidePopup(null);
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView below, because Android rejects
        // window features once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // To prevent the system from locking a screen after some time out period.
        // This will help keep your application visible to user.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Locks the screen to portrait, so the activity is not rebuilt by rotation.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        this.setContentView(R.layout.new_list_activity);

		/*
		 * Initialize a reference to the application context to use
		 * across different activities
		 */
        player = ((Player) this.getApplicationContext());

        // The pager needs its content view inflated first, which is why this follows
        // setContentView.
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // This activity is passed as both constructor arguments. The same adapter is later given
        // to PageChangeListener so page changes can reach it.
        PageAdapter pAdapter = new PageAdapter(this, this);
        pager.setAdapter(pAdapter);



        /**
         * Initialize the AdMob ad banner
         */
        if (player.adsEnabled) {
            LinearLayout AdExLayout = (LinearLayout) this.findViewById(R.id.AdExLayout);
            adBanner = new BannerAd(this, AdExLayout, "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");
            adBanner.loadAd();

            // The key must hold a Float, since the cast unboxes it. The value works as a
            // probability: Math.random() returns values in [0,1), so 0.3 shows the popup on about
            // 30% of launches, 0 never shows it and 1 always does.
            float densityAds = (Float) (player.equalizerState.get(SettingKeys.densityAds));

            if (Math.random() < densityAds) {
                adShown = true;
                adBanner.showPopup(null);
            }

        }

        // The first list update is queued on the dispatcher once the pager and ads are set up.
        player.dispatcher.execute(new NewListUpdateListener(this));

        // The listener is attached after the adapter, so it gets the same PageAdapter the pages
        // were built from.
        pager.setOnPageChangeListener(new PageChangeListener(this, pAdapter));
    }

    /**
     * One pager page. pageType picks the collection that loadList binds. activity and player are
     * static, so all pages share the values from the most recently constructed fragment.
     */
    public static class PageFragment extends Fragment {

        static NewListActivity activity;
        static Player player;
        private String title;
        int pageType;
        private EditText searchBox;
        ListView listView;
        /**
         * Picks which menu onCreateContextMenu builds. It starts as EDIT_MENU and goes back to it
         * whenever a group-1 (playlist) entry is chosen.
         */
        MenuType menuMode = MenuType.EDIT_MENU;
        /**
         * These labels are both the menu titles and the keys that onContextItemSelected matches
         * case-insensitively, so editing one string changes both ends.
         */
        private String playLabel = "Play";
        private String addToPlaylistLabel = "Add to playlist...";
        private String deleteLabel = "Delete";
        private String newPlaylistLabel = "+New playlist...";
        /**
         * Its item field is the target every context action works on. A null item makes
         * onContextItemSelected ignore the selection.
         */
        PageAdapter pageAdapter = null;
        /**
         * The view the last context menu was built for, set in onCreateContextMenu and required
         * non-null before a selection is handled.
         */
        View anchorView = null;
        public final int defaultRequestCode = 0;
        public final int defaultResultCode = 0;


        /**
         * No-argument constructor the framework uses when it recreates fragments. Such an instance
         * keeps pageType 0, which matches no case in loadList or onPause, so it binds and saves
         * nothing.
         */
        public PageFragment() {
        }

        /**
         * Overwrites the static activity and player shared by every page, then keeps the per-page
         * type, title and adapter on this instance.
         */
        @SuppressLint("ValidFragment")
        public PageFragment(
                NewListActivity activity,
                Player player,
                int pageType,
                String title,
                PageAdapter pageAdapter
        ) {
            super();
            PageFragment.player = player;
            PageFragment.activity = activity;
            this.pageType = pageType;
            this.title = title;
            this.pageAdapter = pageAdapter;
        }

        private void showNewPlaylistDialog(View itemView, final Object item) {
            buildNewPlaylistDialog(itemView, item);
        }

        /**
         * Queries and title-sorts the album's songs on first open, then caches them on the Album
         * so later opens skip the query. They are copied into the shared subListSongs list before
         * SongsSubList starts. Request code 0 routes its result to onActivityResult.
         */
        private void openSongList(Album album) {
            if (album.songs == null) {
                album.songs = MediaQueries.getSongsByAlbum(activity.getContentResolver(), album);
                PlaylistManager.sortByTitle(album.songs);
            }
            player.library.subListSongs.clear();
            player.library.subListSongs.addAll(album.songs);

            Intent next = new Intent(activity, SongsSubList.class);
            int requestCode = 0;
            startActivityForResult(next, requestCode);
        }

        /**
         * Same lazy load, cache and hand-off as the album version, using the artist song query.
         */
        private void openSongList(Artist artist) {
            if (artist.songs == null) {
                artist.songs = MediaQueries.getSongsByArtist(activity.getContentResolver(), artist);
                PlaylistManager.sortByTitle(artist.songs);
            }
            player.library.subListSongs.clear();
            player.library.subListSongs.addAll(artist.songs);

            Intent next = new Intent(activity, SongsSubList.class);
            int requestCode = 0;
            startActivityForResult(next, requestCode);
        }

        /**
         * Unlike the other overloads, this one does not load folder songs lazily. folder.songs
         * must already be filled, because addAll throws on a null collection.
         */
        void openSongList(Folder folder) {
            player.library.subListSongs.clear();
            player.library.subListSongs.addAll(folder.songs);

            Intent next = new Intent(activity, SongsSubList.class);
            int requestCode = 0;
            startActivityForResult(next, requestCode);
        }

        /**
         * Same lazy load, cache and hand-off as the album version, using the genre song query.
         */
        private void openSongList(Genre genre) {
            if (genre.songs == null) {
                genre.songs = MediaQueries.getSongsByGenre(activity.getContentResolver(), genre);
                PlaylistManager.sortByTitle(genre.songs);
            }
            player.library.subListSongs.clear();
            player.library.subListSongs.addAll(genre.songs);

            Intent next = new Intent(activity, SongsSubList.class);
            int requestCode = 0;
            startActivityForResult(next, requestCode);
        }

        /**
         * Same pattern as the other collections. It also passes the playlist id to SongsSubList as
         * the PlayListIdExtra extra.
         */
        private void openSongList(Playlist playlist) {
            if (playlist.songs == null) {
                playlist.songs = MediaQueries.getPlaylistSongs(activity.getContentResolver(), playlist);
                PlaylistManager.sortByTitle(playlist.songs);
            }
            player.library.subListSongs.clear();
            player.library.subListSongs.addAll(playlist.songs);

            Intent next = new Intent(activity, SongsSubList.class);
            next.putExtra("PlayListIdExtra", playlist.id);
            int requestCode = 0;
            startActivityForResult(next, requestCode);
        }


        /**
         * The mini player is refreshed first. Then the whole library song list is given to
         * playList together with the chosen song, and only after that is the current song set, as
         * the inline comments require.
         */
        void playSong(Song song) {
            activity.updateMiniPlayer(song);

            // set playlist first
            player.library.playList(player.library.songs, song);

            // set current song
            player.setCurrentSong(song);
        }

        /**
         * Dispatches on runtime type. A Song plays at once, each collection type opens its songs
         * in SongsSubList, and any other object, including null, is ignored.
         */
        void openItem(Object item) {
            if (item instanceof Song) {
                playSong((Song) item);
            } else if (item instanceof Folder) {
                openSongList((Folder) item);
            } else if (item instanceof Album) {
                openSongList((Album) item);
            } else if (item instanceof Genre) {
                openSongList((Genre) item);
            } else if (item instanceof Playlist) {
                openSongList((Playlist) item);
            } else if (item instanceof Artist) {
                openSongList((Artist) item);
            }
        }

        /**
         * Builds the name-entry dialog. The OK listener receives the EditText, the target item and
         * the dialog, so reading the name and adding the item happen there, and cancel is left to
         * NewPlaylistCancelListener.
         */
        private void buildNewPlaylistDialog(View itemView, final Object item) {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.new_edit_box);
            // A transparent window background lets the inflated layout draw its own frame instead
            // of the default dialog background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            EditText edit = (EditText) dialog.findViewById(R.id.edit);
            TextView box_title = (TextView) dialog.findViewById(R.id.box_title);

            box_title.setText("New Playlist");

            Button okBtn = (Button) dialog.findViewById(R.id.box_btn_ok);
            okBtn.setOnClickListener(new AddToPlaylistClickListener(this, edit, item, dialog));

            Button cancelBtn = (Button) dialog.findViewById(R.id.box_btn_cancel);
            cancelBtn.setOnClickListener(new NewPlaylistCancelListener(this, dialog));

            dialog.show();
        }

        /**
         * Confirmation dialog only. The delete itself happens in DeleteClickListener when OK is
         * pressed, and DeleteCancelListener handles cancel.
         */
        private void showDeleteDialog(final Object item) {

            final Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.new_msg_box);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setCancelable(true);

            TextView content = (TextView) dialog.findViewById(R.id.content);
            content.setText("Do you really want to delete?");
            TextView box_title = (TextView) dialog.findViewById(R.id.box_title);
            box_title.setText("Message Box");

            Button okBtn = (Button) dialog.findViewById(R.id.box_btn_ok);
            okBtn.setOnClickListener(new DeleteClickListener(this, item, dialog));

            Button cancelBtn = (Button) dialog.findViewById(R.id.box_btn_cancel);
            cancelBtn.setOnClickListener(new DeleteCancelListener(this, dialog));


            dialog.show();
        }

        public String getTitle() {
            return title;
        }

        /**
         * Binds listView to the collection for pageType. Each case copies the library collection
         * into a fresh List<Object>, and the adapter and both click listeners share that copy
         * rather than the library list. Any other pageType leaves the list unbound. It runs from
         * onCreateView and again from onResume.
         */
        @SuppressWarnings("unchecked")
        public void loadList() {
            switch (pageType) {
                case 1:
                    // Registering the list lets its rows raise the fragment's context menu.
                    registerForContextMenu(listView);

                    List<Object> songObjs = new ArrayList<Object>();
                    songObjs.addAll(player.library.songs);

                    SongAdapter songAdapter = new SongAdapter(activity, R.layout.list_item, songObjs);
                    listView.setAdapter(songAdapter);

                    listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

                    searchBox.addTextChangedListener(new SongSearchWatcher(this, songAdapter));
                    // Setting the box to its own text fires the watcher just added, so a filter
                    // typed before a reload is applied again to the new adapter.
                    searchBox.setText(searchBox.getText());

                    listView.setOnItemClickListener(new SongItemClickListener(this,songObjs));

                    listView.setOnItemLongClickListener(new SongItemLongClickListener(this,songObjs));

                    // Restores the scroll position stored by onPause or setUserVisibleHint. The
                    // state stays null until the first save, so a first visit starts at the top.
                    if (player.songsListState != null)
                        listView.onRestoreInstanceState(player.songsListState);
                    break;

                // Cases 2 to 6 repeat case 1 step for step, each with its own collection, adapter,
                // search watcher, click listeners and saved-state field on Player.
                case 2:
                    registerForContextMenu(listView);

                    List<Object> folderObjs = new ArrayList<Object>();

                    folderObjs.addAll(player.library.folders);
                    FolderAdapter folderAdapter = new FolderAdapter(activity, R.layout.list_item, folderObjs);
                    listView.setAdapter(folderAdapter);
                    listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                    searchBox.addTextChangedListener(new FolderSearchWatcher(this, folderAdapter));
                    searchBox.setText(searchBox.getText());

                    listView.setOnItemClickListener(new FolderItemClickListener(this,folderObjs));
                    listView.setOnItemLongClickListener(new FolderItemLongClickListener(this, folderObjs));

                    if (player.foldersListState != null)
                        listView.onRestoreInstanceState(player.foldersListState);
                    break;
                case 3:
                    registerForContextMenu(listView);

                    List<Object> artistObjs = new ArrayList<Object>();

                    artistObjs.addAll(player.library.artists);

                    ArtistAdapter artistAdapter = new ArtistAdapter(activity, R.layout.list_item, artistObjs);
                    listView.setAdapter(artistAdapter);
                    listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                    searchBox.addTextChangedListener(new ArtistSearchWatcher(this, artistAdapter));
                    searchBox.setText(searchBox.getText());

                    listView.setOnItemClickListener(new ArtistItemClickListener(this,artistObjs));
                    listView.setOnItemLongClickListener(new ArtistItemLongClickListener(this,artistObjs));

                    if (player.artistsListState != null)
                        listView.onRestoreInstanceState(player.artistsListState);
                    break;
                case 4:
                    registerForContextMenu(listView);
                    List<Object> albumObjs = new ArrayList<Object>();
                    albumObjs.addAll(player.library.albums);

                    AlbumAdapter albumAdapter = new AlbumAdapter(activity, R.layout.list_item, albumObjs);
                    listView.setAdapter(albumAdapter);
                    listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                    searchBox.addTextChangedListener(new AlbumSearchWatcher(this, albumAdapter));
                    searchBox.setText(searchBox.getText());

                    listView.setOnItemClickListener(new AlbumItemClickListener(this,albumObjs));
                    listView.setOnItemLongClickListener(new AlbumItemLongClickListener(this,albumObjs));

                    if (player.albumsListState != null)
                        listView.onRestoreInstanceState(player.albumsListState);
                    break;
                case 5:
                    registerForContextMenu(listView);
                    List<Object> genreObjs = new ArrayList<Object>();
                    genreObjs.addAll(player.library.genres);
                    GenreAdapter genreAdapter = new GenreAdapter(activity, R.layout.list_item, genreObjs);
                    listView.setAdapter(genreAdapter);
                    listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                    searchBox.addTextChangedListener(new GenreSearchWatcher(this, genreAdapter));
                    searchBox.setText(searchBox.getText());


                    listView.setOnItemClickListener(new GenreItemClickListener(this,genreObjs));
                    listView.setOnItemLongClickListener(new GenreItemLongClickListener(this,genreObjs));

                    if (player.genresListState != null)
                        listView.onRestoreInstanceState(player.genresListState);
                    break;
                case 6:
                    registerForContextMenu(listView);

                    List<Object> playlistObjs = new ArrayList<Object>();
                    playlistObjs.addAll(player.library.playlists);

                    PlaylistAdapter playlistAdapter = new PlaylistAdapter(activity, R.layout.list_item, playlistObjs);
                    listView.setAdapter(playlistAdapter);
                    listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                    searchBox.addTextChangedListener(new PlaylistSearchWatcher(this, playlistAdapter));
                    searchBox.setText(searchBox.getText());

                    listView.setOnItemClickListener(new PlaylistItemClickListener(this,playlistObjs));
                    listView.setOnItemLongClickListener(new PlaylistItemLongClickListener(this,playlistObjs));

                    if (player.playlistsListState != null)
                        listView.onRestoreInstanceState(player.playlistsListState);
                    break;
            }


        }


        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Only a result of 2 from the sub-list started with request code 0 queues
            // FragmentPlayerListener; any other result is ignored.
            if (requestCode == 0) {
                if (resultCode == 2) {
                    player.dispatcher.execute(new FragmentPlayerListener(this));
                }
            }
        }


        @Override
        public boolean onContextItemSelected(MenuItem item) {
            // Android offers a context item to each attached fragment in turn until one returns
            // true. The visibility check lets only the page on screen handle it, and returning
            // false passes it on.
            if (!getUserVisibleHint() || anchorView == null || pageAdapter.item == null)
                return false;

            String title = (String) item.getTitle();
            int groupId = item.getGroupId();
            // Group 0 holds the Edit entries built in onCreateContextMenu, and they are told apart
            // by title.
            if (groupId == 0) { // Edit menu
                if (title.equalsIgnoreCase(playLabel)) {
                    openItem(pageAdapter.item);
                } else if (title
                        .equalsIgnoreCase(addToPlaylistLabel)) {

                    // Posted with zero delay, so NewPlaylistRunnable runs after this callback
                    // returns rather than while the current menu is being handled.
                    new Handler().postDelayed(new NewPlaylistRunnable(this), 0);

                } else if (title.equalsIgnoreCase(deleteLabel)) {
                    showDeleteDialog(pageAdapter.item);

                }
            } else if (groupId == 1) {
                // Any group-1 choice puts the fragment back on the Edit menu for the next long
                // press.
                menuMode = MenuType.EDIT_MENU;
                if (title.equalsIgnoreCase(newPlaylistLabel)) {
                    showNewPlaylistDialog(anchorView, pageAdapter.item);
                } else {
                    List<Playlist> playlists = player.library.playlists;

                    if (playlists.size() > 0) {
                        // The chosen title is compared with each playlist name case-insensitively,
                        // and every match runs the add below.
                        for (int i = 0; i < playlists.size(); i++) {
                            if (title.equalsIgnoreCase(playlists.get(i).name)) {
                                // Collects the target's songs, loading and caching them lazily
                                // just as openSongList does. A Folder's songs are used as they
                                // stand.
                                List<Song> songs = new ArrayList<Song>();

                                if (pageAdapter.item instanceof Song) {
                                    songs.add((Song) pageAdapter.item);
                                } else if (pageAdapter.item instanceof Folder) {
                                    Folder folder = (Folder) pageAdapter.item;

                                    songs.addAll(folder.songs);
                                } else if (pageAdapter.item instanceof Album) {
                                    Album album = (Album) pageAdapter.item;

                                    if (album.songs == null) {
                                        album.songs = MediaQueries
                                                .getSongsByAlbum(activity.getContentResolver(),
                                                        album);

                                        PlaylistManager
                                                .sortByTitle(album.songs);
                                    }
                                    songs.addAll(album.songs);

                                } else if (pageAdapter.item instanceof Genre) {
                                    Genre genre = (Genre) pageAdapter.item;

                                    if (genre.songs == null) {
                                        genre.songs = MediaQueries
                                                .getSongsByGenre(activity.getContentResolver(),
                                                        genre);

                                        PlaylistManager
                                                .sortByTitle(genre.songs);
                                    }
                                    songs.addAll(genre.songs);

                                } else if (pageAdapter.item instanceof Playlist) {
                                    Playlist playlist = (Playlist) pageAdapter.item;

                                    if (playlist.songs == null) {
                                        playlist.songs = MediaQueries
                                                .getPlaylistSongs(activity.getContentResolver(),
                                                        playlist);

                                        PlaylistManager
                                                .sortByTitle(playlist.songs);
                                    }
                                    songs.addAll(playlist.songs);

                                } else if (pageAdapter.item instanceof Artist) {
                                    Artist artist = (Artist) pageAdapter.item;

                                    if (artist.songs == null) {
                                        artist.songs = MediaQueries
                                                .getSongsByArtist(activity.getContentResolver(),
                                                        artist);

                                        PlaylistManager
                                                .sortByTitle(artist.songs);
                                    }
                                    songs.addAll(artist.songs);
                                }

                                // The playlist id is looked up by the menu item's title, not taken
                                // from the matched Playlist object.
                                long playlistId = MediaQueries
                                        .getPlaylistIdByName(
                                                activity.getContentResolver(),
                                                item.getTitle().toString());

                                MediaQueries.addSongsToPlaylist(activity.getContentResolver(),
                                        playlistId, songs);

                                // After the insert, the shared playlist list is replaced with a
                                // fresh query and re-sorted, so the library matches the media
                                // store.
                                player.library.playlists.clear();
                                player.library.playlists.addAll(
                                        MediaQueries.getPlaylists(activity.getContentResolver())
                                );
                                PlaylistManager.sortPlaylists(player.library.playlists);

                                // A page refresh is queued on the dispatcher only when the chosen
                                // title equals this fixed name.
                                if (item.getTitle().toString()
                                        .equalsIgnoreCase("\0Now Playing...")) {
                                    player.dispatcher.execute(new PageUpdateListener(this));
                                }

                                Toast.makeText(activity, "Added to:" + item.getTitle().toString(), Toast.LENGTH_LONG).show();
                            }

                        }

                    }
                }
            }
            // Returns true for every handled group, including titles that matched nothing, so no
            // other fragment receives the item.
            return true;
        }


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        /**
         * Records the anchor view and builds the menu for menuMode. Group 0 holds Play, Add to
         * playlist and Delete. Group 1 holds the new-playlist entry plus one entry per library
         * playlist. Every item uses the view id as its item id, so onContextItemSelected tells
         * them apart by group and title.
         */
        @Override
        public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
            super.onCreateContextMenu(menu, v, menuInfo);
            anchorView = v;
            if (menuMode == MenuType.EDIT_MENU) {
                menu.setHeaderIcon(R.drawable.ic_launcher);
                menu.setHeaderTitle("Edit");
                menu.add(0, v.getId(), 0, playLabel);
                menu.add(0, v.getId(), 0, addToPlaylistLabel);
                menu.add(0, v.getId(), 0, deleteLabel);
                registerForContextMenu(v);
            } else if (menuMode == MenuType.PLAYLIST_MENU) {
                menu.setHeaderTitle("Choose playlist:");
                menu.add(1, v.getId(), 0, newPlaylistLabel);
                List<Playlist> playlists = player.library.playlists;

                if (playlists.size() > 0) {
                    int size = playlists.size();

                    for (int i = 0; i < size; i++) {
                        menu.add(1, v.getId(), 0, playlists.get(i).name);
                    }

                }
            }
        }

        /**
         * Inflates the page and binds the list at once, so listView and searchBox are looked up
         * before loadList needs them.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View view = inflater.inflate(R.layout.new_fragment_page, container, false);

            listView = (ListView) view.findViewById(R.id.list);
            searchBox = (EditText) view.findViewById(R.id.search_song);

            // Load the lists
            loadList();

            return view;
        }


        /**
         * Saves the scroll state into this page type's Player field, so it outlives the fragment
         * and the next loadList can restore it. pageType 0 saves nothing.
         */
        @Override
        public void onPause() {
            // Store the position of the scroll view before the user leaves

            if (listView != null) {
                switch (pageType) {
                    case 1:
                        player.songsListState = listView.onSaveInstanceState();
                        break;
                    case 2:
                        player.foldersListState = listView.onSaveInstanceState();
                        break;
                    case 3:
                        player.artistsListState = listView.onSaveInstanceState();
                        break;
                    case 4:
                        player.albumsListState = listView.onSaveInstanceState();
                        break;
                    case 5:
                        player.genresListState = listView.onSaveInstanceState();
                        break;
                    case 6:
                        player.playlistsListState = listView.onSaveInstanceState();
                        break;
                }
            }

            super.onPause();
        }

        @Override
        public void onResume() {
            // loadList runs again on each resume, after the run in onCreateView, so lists pick up
            // library changes. Any exception it throws is caught and ignored so the resume carries
            // on.
            try {
                loadList();
            } catch (Exception e) {
            }
            super.onResume();
        }


        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);

            // isVisible() is true only while the fragment is shown, so state is saved just when a
            // page on screen is being hidden.
            if (isVisible() && !isVisibleToUser) { // If the current fragment is leaving the screen, save the state
                if (listView != null) {
                    switch (pageType) {
                        case 1:
                            player.songsListState = listView.onSaveInstanceState();
                            break;
                        case 2:
                            player.foldersListState = listView.onSaveInstanceState();
                            break;
                        case 3:
                            player.artistsListState = listView.onSaveInstanceState();
                            break;
                        case 4:
                            player.albumsListState = listView.onSaveInstanceState();
                            break;
                        case 5:
                            player.genresListState = listView.onSaveInstanceState();
                            break;
                        case 6:
                            player.playlistsListState = listView.onSaveInstanceState();
                            break;
                    }
                }
            }
        }
    }
}
