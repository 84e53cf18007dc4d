/*
 * Long-press handler for the song page that stores the pressed song on the shared PageAdapter for
 * later context-menu actions.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Stores the pressed item on the page adapter and sets EDIT_MENU before opening the context menu.
 */
class SongItemLongClickListener implements AdapterView.OnItemLongClickListener {

    SongItemLongClickListener(final NewListActivity.PageFragment fragment, final List items) {
        this.fragment = fragment;
        this.items = items;
    }
    final NewListActivity.PageFragment fragment;
    final List items;

    @Override
    public boolean onItemLongClick(AdapterView adapter, View view, int position, long id) {
        // items is the filtered list the view shows, so position picks the song under the finger.
        this.fragment.pageAdapter.item = this.items.get(position);
        // The mode is set before the menu opens so the menu sees it.
        this.fragment.menuMode = MenuType.EDIT_MENU;
        NewListActivity.PageFragment.activity.openContextMenu(this.fragment.listView);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
