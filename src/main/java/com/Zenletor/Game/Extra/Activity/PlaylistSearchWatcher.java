/*
 * Passes each finished edit of the playlist search box to the adapter's filter. The before-change
 * and during-change callbacks are left empty.
 */
package com.Zenletor.Game.Extra.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the page's playlist list by the search box's text.
 */
class PlaylistSearchWatcher implements TextWatcher {

    PlaylistSearchWatcher(final NewListActivity.PageFragment fragment, final PlaylistAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
    final NewListActivity.PageFragment fragment;
    final PlaylistAdapter adapter;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change with the whole text, so the shown playlists always match
        // the box's current content.
        this.adapter.filter(s.toString());
    }
}
