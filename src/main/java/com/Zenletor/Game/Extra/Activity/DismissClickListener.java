/*
 * A tap on the bound view cancels the stored dialog, which also runs the dialog's cancel listener,
 * if it has one.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

    DismissClickListener(final SongsSubList list, final Dialog dialog) {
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
