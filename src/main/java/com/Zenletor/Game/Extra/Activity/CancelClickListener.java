/*
 * A tap cancels the stored dialog, and Dialog.cancel runs any cancel listener on it before it
 * closes.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {

    CancelClickListener(final SongsSubList list, final Dialog dialog) {
        this.list = list;
        this.dialog = dialog;
    }
    final SongsSubList list;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
