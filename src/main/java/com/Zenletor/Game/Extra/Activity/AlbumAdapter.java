/*
 * List adapter for albums that supports live filtering by name. items is the list the adapter
 * shows, and allItems is a full copy taken at construction. filter rebuilds items from allItems.
 * addAlbum and removeAlbum, and the overridden add and remove, change both lists, so a later
 * filter keeps the change.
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
import com.Zenletor.Game.Extra.library.Album;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumAdapter extends ArrayAdapter
{

	protected Activity activity;
	protected List items;
	protected List allItems;

	public AlbumAdapter( final Context context, final int textViewResourceId, final List items )
	{
		super( context, textViewResourceId, items );

		// The context must be an Activity and items an ArrayList, or these casts throw; the clone
		// is shallow, so both lists hold the same Album objects.
		this.activity = (Activity)context;
		this.items = items;
		this.allItems = (List)(((ArrayList)this.items).clone());
	}

	public void addAlbum( Album item )
	{
		items.add( item );
		allItems.add( item );
	}

	public void removeAlbum( Album item )
	{
		items.remove( item );
		allItems.remove( item );
	}

	public void filter( String query )
	{
		if( query.length() == 0 )
		{
			items.clear();
			items.addAll( allItems );
		}
		else
		{
			// Matching is a case-insensitive substring test in the default locale, e.g. query "ro"
			// keeps "Rock Hits" and "Euro Pop"; a null query throws at length().
			query = query.toLowerCase(Locale.getDefault());

			items.clear();

			int len = allItems.size();

			for(int i=0;i<len;i++)
			{
				String title = ((Album)allItems.get(i)).name.toLowerCase(Locale.getDefault());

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

		addAlbum((Album) object);
	}

	@Override
	public void remove(final Object object){

		removeAlbum((Album) object);
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		View v = convertView;
		// Rows are inflated once and their views cached in the tag, so a recycled row skips the
		// findViewById calls.
		if (v == null) {
			final LayoutInflater vi = activity.getLayoutInflater();
			v = vi.inflate(R.layout.list_item, null);
			final LinearLayout layout = (LinearLayout)v.findViewById(R.id.layout_view);
			final RowHolder rowHolder = new RowHolder();
			rowHolder.icon = (ImageView) v.findViewById(R.id.image);
			rowHolder.title = (TextView)layout.findViewById(R.id.text);
			rowHolder.subtitle = (TextView)layout.findViewById(R.id.sub_text);
			v.setTag(rowHolder);
		}

		final RowHolder holder = (RowHolder) v.getTag();
		final Album item = (Album) items.get(position);
		holder.title.setText(item.name);
		holder.subtitle.setText(item.songCount+" songs");

		Glide.with(activity).load("file:///"+item.artPath).placeholder(R.drawable.album48).
        into(holder.icon);

		return v;

	}

}
