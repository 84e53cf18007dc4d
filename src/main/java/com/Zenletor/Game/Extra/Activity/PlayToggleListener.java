/*
 * Click handler that toggles playback and swaps the button icon to match the new state.
 */
package com.Zenletor.Game.Extra.Activity;

import android.view.View;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class PlayToggleListener implements View.OnClickListener {

    PlayToggleListener(final PlayButtonListener holder, final PlaybackController playback) {
        this.holder = holder;
        this.playback = playback;
    }
    final PlayButtonListener holder;
    final PlaybackController playback;

    @Override
    public void onClick(View view) {
        this.playback.togglePlayPause();
        // The state is read after the toggle, so a press that starts playback shows the pause
        // icon.
        if (this.playback.isPlaying()) {
            this.holder.button.setImageResource(R.drawable.new_button_pause);
        } else {
            this.holder.button.setImageResource(R.drawable.new_button_play);
        }
    }
}
