package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a folder row's icon, title and subtitle views.
 */
class FolderHolder {

    public ImageView icon;
    public TextView title;
    public TextView subtitle;
}
