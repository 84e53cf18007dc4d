package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a genre row's icon, title and subtitle views.
 */
class GenreHolder {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
}
