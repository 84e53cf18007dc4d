/*
 * Holds the icon, title and subtitle views of one list row.
 */
package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class RowHolder {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
}
