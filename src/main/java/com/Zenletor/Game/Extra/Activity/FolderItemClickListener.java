package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.Zenletor.Game.Extra.library.Folder;

import java.util.List;

/**
 * A tap on a folder opens its songs; items is the adapter's shown (filtered) list.
 */
class FolderItemClickListener implements AdapterView.OnItemClickListener {

    FolderItemClickListener(final NewListActivity.PageFragment fragment, final List items) {
        this.fragment = fragment;
        this.items = items;
    }
    final NewListActivity.PageFragment fragment;
    final List items;

    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        this.fragment.openSongList((Folder) this.items.get(position));
    }
}
