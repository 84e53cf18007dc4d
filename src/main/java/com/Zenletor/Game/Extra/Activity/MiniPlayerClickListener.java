package com.Zenletor.Game.Extra.Activity;

import android.view.View;

/**
 * A tap on the mini player leaves the library for the player screen.
 */
class MiniPlayerClickListener implements View.OnClickListener {

    MiniPlayerClickListener(final NewListActivity activity) {
        this.activity = activity;
    }
    final NewListActivity activity;

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
