package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A tap on an album opens its songs; items is the adapter's shown (filtered) list.
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {

    AlbumItemClickListener(final NewListActivity.PageFragment fragment, final List items) {
        this.fragment = fragment;
        this.items = items;
    }
    final NewListActivity.PageFragment fragment;
    final List items;

    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        this.fragment.openItem(this.items.get(position));
    }
}
