/*
 * List adapter for playlists with live name filtering. items is the list shown, and allItems is a
 * full copy made at construction that filter rebuilds items from. addPlaylist, removePlaylist and
 * the overridden add and remove change both lists and notify the view at once. Every row gets the
 * same list icon.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.library.Playlist;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaylistAdapter extends ArrayAdapter
{

	protected Activity activity;
	protected List items;
	protected List allItems;

	public PlaylistAdapter( final Context context, final int textViewResourceId, final List items )
	{
		super( context, textViewResourceId, items );

		this.activity = (Activity)context;
		this.items = items;
		// The context must be an Activity and items an ArrayList for these casts; the shallow
		// clone shares Playlist objects with items.
		this.allItems = (List) ((ArrayList)this.items).clone();
		this.notifyDataSetChanged();
	}

	public void addPlaylist(Playlist item )
	{
		items.add( item );
		allItems.add( item );
		this.notifyDataSetChanged();
	}

	public void removePlaylist( Playlist item )
	{
		items.remove( item );
		allItems.remove( item );
		this.notifyDataSetChanged();
	}

	public void filter( String query )
	{
		if( query.length() == 0 )
		{
			// An empty query restores every playlist in allItems order, undoing any earlier
			// filter.
			items.clear();
			items.addAll( allItems );
		}
		else
		{
			// A non-empty query keeps names that contain it, compared case-insensitively in the
			// default locale, e.g. "mix" keeps "Road Mix"; a null query or name throws.
			query = query.toLowerCase(Locale.getDefault());

			items.clear();

			int len = allItems.size();

			for(int i=0;i<len;i++)
			{
				String title = ((Playlist)allItems.get(i)).name.toLowerCase(Locale.getDefault());

				if (title.contains(query))
				{
					items.add( allItems.get(i) );
				}
			}
		}
		this.notifyDataSetChanged();
	}

	@Override
	public void add(final Object object){

		addPlaylist((Playlist) object);
	}

	@Override
	public void remove(final Object object){

		removePlaylist((Playlist) object);
	}  

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View v = convertView;
		// New rows are inflated and their views cached in a PlaylistViewHolder tag; recycled rows
		// reuse that holder.
		if (v == null) {
			final LayoutInflater vi = activity.getLayoutInflater();
			v = vi.inflate(R.layout.list_item, null);
			final LinearLayout layout = (LinearLayout)v.findViewById(R.id.layout_view);
			final PlaylistViewHolder playlistViewHolder = new PlaylistViewHolder();
			playlistViewHolder.imageView = (ImageView) v.findViewById(R.id.image);
			playlistViewHolder.titleView = (TextView)layout.findViewById(R.id.text);
			playlistViewHolder.subtitleView = (TextView)layout.findViewById(R.id.sub_text);
			v.setTag(playlistViewHolder);
		}

		final PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) v.getTag();
		final Playlist item = (Playlist) items.get(position);
		playlistViewHolder.titleView.setText(item.name);
		playlistViewHolder.subtitleView.setText(item.songCount+" songs");
		playlistViewHolder.imageView.setImageResource(R.drawable.list64);

		return v;

	}

}
