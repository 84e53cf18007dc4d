package com.Zenletor.Game.Extra.Activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Stores the pressed song and sets EDIT_MENU before opening the context menu, so the mode is
 * already set when the menu opens.
 */
class SongLongClickListener implements AdapterView.OnItemLongClickListener {

    SongLongClickListener(final SongsSubList list) {
        this.list = list;
    }
    final SongsSubList list;

    @Override
    public boolean onItemLongClick(AdapterView adapter, View view, int position, long id) {
        this.list.selectedSong = this.list.shownSongs.get(position);
        this.list.menuMode = MenuType.EDIT_MENU;
        this.list.openContextMenu(this.list.songListView);
        // Returning true consumes the long press, so the list does not open the menu again.
        return true;
    }
}
