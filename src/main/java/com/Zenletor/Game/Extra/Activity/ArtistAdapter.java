/*
 * Shows Artist rows from two lists: items, which the base ArrayAdapter draws, and allItems, a full
 * copy kept for filtering. Adds and removes change both lists. Filtering rebuilds items from
 * allItems by a case-insensitive name match, then redraws the list.
 */
package com.Zenletor.Game.Extra.Activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.library.Artist;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ArtistAdapter extends ArrayAdapter {
    
    protected Activity activity;
    /**
     * This is the same list object given to the base adapter, so edits to it change what the list
     * view shows.
     */
    protected List items;
    protected List allItems;

    public ArtistAdapter(Context c, int textViewResourceId, List objects) {
        super(c, textViewResourceId, objects);
        activity = (Activity) c;
        items = objects;
        // The copy is shallow, and objects must be an ArrayList or this cast throws
        // ClassCastException.
        allItems = (List) ((ArrayList) items).clone();
    }

    public void removeArtist(Artist artist) {
        // remove drops only the first equal element, and does nothing if the artist is hidden by
        // the current filter.
        items.remove(artist);
        allItems.remove(artist);
    }

    public void filterArtists(String filterText) {
        // An empty filter restores every artist.
        if (filterText.length() == 0) {
            items.clear();
            items.addAll(allItems);
        } else {
            filterText = filterText.toLowerCase(Locale.getDefault());
            items.clear();
            for (int i = 0; i < allItems.size(); i++) {
                // Both sides are lowercased in the default locale, so "beat" matches "The
                // Beatles".
                if (((Artist) allItems.get(i)).name.toLowerCase(Locale.getDefault()).contains(filterText)) {
                    items.add(allItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void add(Object o) {
        addArtist((Artist) o);
    }
    
    public void addArtist(Artist artist) {
        // Neither add nor remove calls notifyDataSetChanged, so the list redraws only on a later
        // refresh such as a filter.
        items.add(artist);
        allItems.add(artist);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        ArtistHolder viewHolder;
        if (convertView == null) {
            // A row is inflated only when none is recycled, and its holder is kept as the tag so
            // reused rows skip the lookups.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item, null);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_view);
            viewHolder = new ArtistHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.title = (TextView) layout.findViewById(R.id.text);
            viewHolder.subtitle = (TextView) layout.findViewById(R.id.sub_text);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ArtistHolder) convertView.getTag();
        Artist artist = (Artist) items.get(position);
        viewHolder.title.setText(artist.name);
        // A count of 12 shows as "12 songs".
        viewHolder.subtitle.setText(artist.songCount + " songs");
        viewHolder.icon.setImageResource(R.drawable.artist48);
        
        return convertView;
    }

    @Override
    public void remove(Object o) {
        removeArtist((Artist) o);
    }
}
