package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.library.Song;

/**
 * On a tap, takes the Song at the tapped index in shownSongs and passes it to returnSongResult.
 */
class SongClickListener implements AdapterView.OnItemClickListener {

    SongClickListener(final SongsSubList list) {
        this.list = list;
    }
    final SongsSubList list;

    @Override
    public void onItemClick(AdapterView adapter, View view, int index, long id) {
        this.list.returnSongResult((Song) this.list.shownSongs.get(index));
    }
}
