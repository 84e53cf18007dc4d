package com.Zenletor.Game.Extra.Activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records on the adapter whether the latest touch on a flag image is a press.
 */
class SelectableFlagTouchListener implements View.OnTouchListener {

    SelectableFlagTouchListener(final SelectableItemAdapter adapter) {
        this.adapter = adapter;
    }
    final SelectableItemAdapter adapter;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Only ACTION_DOWN sets the flag; any later action, such as up, move or cancel, clears
            // it.
            adapter.touchDown = true;
        } else {
            adapter.touchDown = false;
        }
        // Returning false leaves the event unconsumed, so the view's normal touch and click
        // handling still runs.
        return false;
    }
}
