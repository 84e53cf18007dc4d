/*
 * Click handler for the new-playlist dialog's cancel button that only cancels the dialog.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog without changing any data.
 */
class NewPlaylistCancelListener implements View.OnClickListener {

    NewPlaylistCancelListener(final NewListActivity.PageFragment fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    final NewListActivity.PageFragment fragment;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        // cancel() also fires any cancel listener set on the dialog before dismissing it.
        this.dialog.cancel();
    }
}
