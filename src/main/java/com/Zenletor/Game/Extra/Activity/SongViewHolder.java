/*
 * Holds the icon, title and subtitle views of one song row.
 */
package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class SongViewHolder {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
}
