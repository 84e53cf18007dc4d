/*
 * Sends each finished edit of the album search box to the adapter's filter. The other two
 * TextWatcher callbacks do nothing.
 */
package com.Zenletor.Game.Extra.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the page's album list by the search box's text.
 */
class AlbumSearchWatcher implements TextWatcher {

    AlbumSearchWatcher(final NewListActivity.PageFragment fragment, final AlbumAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
    final NewListActivity.PageFragment fragment;
    final AlbumAdapter adapter;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every change, so each keystroke filters again using the box's whole
        // current text.
        this.adapter.filter(s.toString());
    }
}
