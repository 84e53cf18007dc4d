/*
 * Activity that lists the player's subListSongs with a search box and a long-press context menu to
 * play a song, add it to a playlist or delete it. Menu items come in two groups: group 0 holds the
 * edit actions and group 1 the playlist choices. onContextItemSelected dispatches on group, then
 * on title text. selectedSong and selectedView carry the long-pressed row between the menu
 * callbacks. When the intent's From extra is GameScreen, a pick saves the list's scroll state in
 * player.savedListState instead of queuing the songs.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.library.MediaQueries;
import com.Zenletor.Game.Extra.library.Playlist;
import com.Zenletor.Game.Extra.library.PlaylistManager;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.Extra.store.Product;
import com.Zenletor.Game.ads.BannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Song picker over the library's subListSongs. It finishes with result code 2 after a pick and 1 on
 * back.
 */
public class SongsSubList extends Activity

{

	/**
	 * -1 means no PlayListIdExtra was given; the delete confirmation is shown only for other
	 * values.
	 */
	long playListId = -1;
	/**
	 * Chooses which menu onCreateContextMenu builds.
	 */
	MenuType menuMode = MenuType.EDIT_MENU;

	ListView songListView;
	Player player;
	ArrayList shownSongs;
	public ContentResolver contentResolver;
	SongAdapter songAdapter;
	private EditText searchBox;

	private BannerAd adBanner;

	private String playLabel = "Play";
	private String addToPlaylistLabel = "Add to playlist...";
	private String deleteLabel = "Delete";
	private String newPlaylistLabel = "+New playlist...";
	Object selectedSong = null;

	View selectedView = null;

	private boolean adShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState)

	{

		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.new_songs_sub_list);

		if (getIntent() != null && getIntent().hasExtra("PlayListIdExtra"))
		{

			playListId = getIntent().getLongExtra("PlayListIdExtra", -1);

		}
		contentResolver = getContentResolver();

		player = (Player) getApplicationContext();

		if (player.adsEnabled)
		{
			if (!((Product) player.storeProducts.products.get(0)).unlocked)
			{

				LinearLayout li = (LinearLayout) findViewById(R.id.AdEELayout);

			}
			
			adBanner = new BannerAd(this, null,
					"YOUR_AD_UNIT_ID_1",
					"YOUR_AD_UNIT_ID_2");
			

			// The density setting must be stored as a Float. The popup shows with probability
			// density/4, e.g. 1.0 gives 0.25 and 4.0 or more always shows it.
			float density = (Float) player.equalizerState.get(SettingKeys.densityAds);
			if (Math.random() < (density / 4))
			{
				adShown = true;
				adBanner.showPopup(null);

			}

		}

		songListView = (ListView) findViewById(R.id.songs_sub_list_view);
		registerForContextMenu(songListView);
		songListView.setVisibility(View.VISIBLE);

		shownSongs = new ArrayList();
		// The adapter is bound to the empty shownSongs list first and then filled from the
		// library.
		songAdapter = new SongAdapter(this, R.layout.list_item, shownSongs);
		songListView.setAdapter(songAdapter);
		songListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		songAdapter.appendSongs(player.library.subListSongs);

		songListView.setOnItemClickListener(new SongClickListener(this));
		songListView.setOnItemLongClickListener(new SongLongClickListener(this));

		searchBox = (EditText) findViewById(R.id.search_song_);
		searchBox.addTextChangedListener(new SearchTextWatcher(this));

		// The scroll position is restored only when a saved state exists and the caller is
		// GameScreen.
		if (player.savedListState != null && getIntent().hasExtra("From"))
		{
			if (getIntent().getStringExtra("From").equalsIgnoreCase(
					"GameScreen"))
			{
				songListView.onRestoreInstanceState(player.savedListState);
			}
		}

	}

	private void playSong(Song song)

	{

		returnSongResult(song);

	}

	final void returnSongResult(Song song)

	{
		// From GameScreen only the scroll state is saved. Other callers hand the adapter's
		// getAllItems list to the library's playList with the chosen song.
		if (getIntent().hasExtra("From")
				&& getIntent().getStringExtra("From").equalsIgnoreCase(
						"GameScreen"))
		{
			player.savedListState = songListView.onSaveInstanceState();
		} else
		{

			player.library.playList(
					songAdapter.getAllItems(), song);

		}
		player.setCurrentSong(song);

		this.setResult(2);

		// finish only schedules the close, so the popup hide below still runs.
		finish();

		if (adShown && adBanner != null && adBanner.getShown())
		{

			adBanner.hidePopup(null);
		}

	}

	private void showNewPlaylistDialog(final View newPlaylistView,

	final Song song)

	{

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.new_edit_box);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setCancelable(true);

		EditText editText = (EditText) dialog.findViewById(R.id.edit);

		TextView title = (TextView) dialog.findViewById(R.id.box_title);
		title.setText("New Playlist");
		Button okButton = (Button) dialog.findViewById(R.id.box_btn_ok);
		okButton.setOnClickListener(new RenamePlaylistListener(this, editText,
				song, dialog));

		Button cancelButton = (Button) dialog.findViewById(R.id.box_btn_cancel);
		cancelButton.setOnClickListener(new DismissClickListener(this, dialog));

		dialog.show();
	}

	private void confirmDelete(final Song s)

	{

		// With no playlist id the Delete item shows nothing.
		if (playListId != -1)
		{

			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.new_msg_box);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setCancelable(true);

			TextView content = (TextView) dialog.findViewById(R.id.content);
			content.setText("Do you really want to delete?");

			TextView title = (TextView) dialog.findViewById(R.id.box_title);
			title.setText("Message Box");

			Button ok_button = (Button) dialog.findViewById(R.id.box_btn_ok);
			ok_button
					.setOnClickListener(new RemoveSongListener(this, s, dialog));

			Button cancel_button = (Button) dialog
					.findViewById(R.id.box_btn_cancel);
			cancel_button.setOnClickListener(new CancelClickListener(this,
					dialog));

			dialog.show();
		}
	}

	@Override
	public void onBackPressed()

	{

		// The result must be set before super.onBackPressed finishes the activity, or the caller
		// would not receive it.
		setResult(1);

		super.onBackPressed();

	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo)

	{

		super.onCreateContextMenu(menu, v, menuInfo);

		selectedView = v;

		if (menuMode == MenuType.EDIT_MENU)
		{

			menu.setHeaderIcon(R.drawable.ic_launcher);

			menu.setHeaderTitle("Edit");

			// Every item uses the row view's id as its item id, so items differ only by group and
			// title.
			menu.add(0, v.getId(), 0, playLabel);

			menu.add(0, v.getId(), 0, addToPlaylistLabel);

			menu.add(0, v.getId(), 0, deleteLabel);

			registerForContextMenu(v);

		} else if (menuMode == MenuType.PLAYLIST_MENU)

		{

			menu.setHeaderTitle("Add to playlist?");

			// Playlist choices follow the new-playlist entry, in the order of
			// player.library.playlists.
			menu.add(1, v.getId(), 0, newPlaylistLabel);

			List playlists = player.library.playlists;

			if (playlists.size() > 0)

			{

				for (int i = 0; i < playlists.size(); i++)

					menu.add(1, v.getId(), 0,

					((Playlist) playlists.get(i)).name);

			}

		}

	}

	@Override
	public boolean onContextItemSelected(MenuItem item)

	{

		// Without both a long-pressed view and a song there is nothing to act on, so the selection
		// is left unhandled.
		if (selectedView == null || selectedSong == null)

			return false;

		// The cast holds because every title was added as a String; titles are compared
		// case-insensitively.
		String title = (String) item.getTitle();

		int groupId = item.getGroupId();

		if (groupId == 0)

		{

			if (title.equalsIgnoreCase(playLabel))

				playSong((Song) selectedSong);

			else if (title.equalsIgnoreCase(addToPlaylistLabel))

			{

				// Posted rather than run inline, so PlaylistMenuRunnable runs on a later pass of
				// the main loop, after this callback returns.
				new Handler().postDelayed(new PlaylistMenuRunnable(this), 0);

			} else if (title.equalsIgnoreCase(deleteLabel))

				confirmDelete((Song) selectedSong);

		} else if (groupId == 1)

		{

			Song s = (Song) selectedSong;

			if (title.equalsIgnoreCase(newPlaylistLabel))

				showNewPlaylistDialog(selectedView, s);

			else

			{

				// The title is matched back to a playlist by name, and the playlist id is then
				// re-read from the media store by that name.
				List playlists = player.library.playlists;

				if (playlists.size() > 0)

				{

					for (int i = 0; i < playlists.size(); i++)

					{

						Playlist playlist = (Playlist) playlists.get(i);

						if (title.equalsIgnoreCase(playlist.name))

						{

							List songs = new ArrayList();

							songs.add(s);

							long playlistId = MediaQueries.getPlaylistIdByName(

							contentResolver, item.getTitle().toString());

							MediaQueries.addSongsToPlaylist(contentResolver,

							playlistId, songs);

							// Clearing empties the list this loop walks, so the loop ends after
							// the first matching playlist; the field then points at a freshly read
							// list.
							player.library.playlists.clear();

							player.library.playlists = MediaQueries
									.getPlaylists(contentResolver);
							PlaylistManager.sortPlaylists(player.library.playlists);

							if (item.getTitle().toString()
									.equalsIgnoreCase("\0Now Playing..."))
								player.dispatcher
										.execute(new PlaylistAddListener(this));
						}

					}

				}

			}

		}

		// Any item reaching here counts as handled, even a title that matched nothing.
		return true;

	}

	@Override
	public void onDestroy()

	{

		// Saving here too keeps the scroll position when the activity closes without a pick.
		if (getIntent().hasExtra("From"))
		{
			if (getIntent().getStringExtra("From").equalsIgnoreCase(
					"GameScreen"))
			{
				player.savedListState = songListView.onSaveInstanceState();
			}
		}

		// The popup is hidden only if this activity showed it and it is still up.
		if (adShown && adBanner != null && adBanner.getShown())
		{

			adBanner.hidePopup(null);
		}

		super.onDestroy();

	}

}
