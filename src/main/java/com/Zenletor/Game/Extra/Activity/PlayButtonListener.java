/*
 * A player request that shows a pause icon while playing and a play icon otherwise. It then wires
 * the button to toggle playback.
 */
package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;

class PlayButtonListener implements PlayerRequest {

    PlayButtonListener(final NewListActivity activity, final ImageView button) {
        this.activity = activity;
        this.button = button;
    }
    final NewListActivity activity;
    final ImageView button;

    @Override
    public void perform(PlaybackController playback) {
        if (playback.isPlaying()) {
            this.button.setImageResource(R.drawable.new_button_pause);
        } else {
            this.button.setImageResource(R.drawable.new_button_play);
        }
        // Each run replaces the button's click listener with one bound to the current controller.
        this.button.setOnClickListener(new PlayToggleListener(this, playback));
    }
}
