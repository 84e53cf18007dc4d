package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.library.Song;

import java.util.List;

/**
 * A tap on a song plays it; items is the adapter's shown (filtered) list.
 */
class SongItemClickListener implements AdapterView.OnItemClickListener {

    SongItemClickListener(final NewListActivity.PageFragment fragment, final List items) {
        this.fragment = fragment;
        this.items = items;
    }
    final NewListActivity.PageFragment fragment;
    final List items;

    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        this.fragment.playSong((Song) this.items.get(position));
    }
}
