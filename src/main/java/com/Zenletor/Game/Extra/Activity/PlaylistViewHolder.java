/*
 * Caches the image and the two text views of one playlist row for reuse.
 */
package com.Zenletor.Game.Extra.Activity;

import android.widget.ImageView;
import android.widget.TextView;

class PlaylistViewHolder

{

	public ImageView imageView;
	public TextView titleView;
	public TextView subtitleView;

	PlaylistViewHolder()

	{

	}

}
