package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds an artist row's icon, title and subtitle views.
 */
class ArtistHolder {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
}
