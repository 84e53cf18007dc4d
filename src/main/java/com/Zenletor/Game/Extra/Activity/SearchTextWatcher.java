/*
 * Feeds each edit of the search box into the song adapter that the SongsSubList holds.
 */
package com.Zenletor.Game.Extra.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the song list by the search box's text.
 */
class SearchTextWatcher implements TextWatcher {

    SearchTextWatcher(final SongsSubList list) {
        this.list = list;
    }
    final SongsSubList list;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // songAdapter is read on every change, so the watcher uses whichever adapter the list
        // holds at that moment.
        this.list.songAdapter.filterSongs(s.toString());
    }
}
