/*
 * Shows Song rows from two lists: items, drawn by the base ArrayAdapter, and allItems, a full copy
 * used for filtering. Single adds, bulk appends and removes change both lists. Filtering rebuilds
 * items from allItems by a case-insensitive title match, then redraws the list.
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
import com.Zenletor.Game.Extra.library.Song;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SongAdapter extends ArrayAdapter {
    
    protected Activity activity;
    /**
     * The same list the base adapter draws from.
     */
    protected List items;
    protected List allItems;

    public SongAdapter(Context c, int textViewResourceId, List objects) {
        super(c, textViewResourceId, objects);
        activity = (Activity) c;
        items = objects;
        // This is a shallow copy, so objects must be an ArrayList or the cast throws
        // ClassCastException.
        allItems = (List) ((ArrayList) items).clone();
    }

    public List getAllItems() {
        // Returns the live full list, not a copy, so a caller that clears it also empties the pool
        // that filtering restores from.
        return allItems;
    }

    public void removeSong(Song song) {
        // Only the first equal song is removed, and items stays unchanged if the filter hides it.
        items.remove(song);
        allItems.remove(song);
    }

    public void filterSongs(String filterText) {
        // An empty filter restores all songs.
        if (filterText.length() == 0) {
            items.clear();
            items.addAll(allItems);
        } else {
            filterText = filterText.toLowerCase(Locale.getDefault());
            items.clear();
            for (int i = 0; i < allItems.size(); i++) {
                // Titles and the filter are lowercased in the default locale, so "love" matches
                // "Love Song".
                if (((Song) allItems.get(i)).title.toLowerCase(Locale.getDefault()).contains(filterText)) {
                    items.add(allItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    public void appendSongs(List songs) {
        // No notify call is made, so after appending, the view redraws only on a later refresh.
        items.addAll(songs);
        allItems.addAll(songs);
    }

    @Override
    public void add(Object o) {
        addSong((Song) o);
    }

    public void addSong(Song song) {
        items.add(song);
        allItems.add(song);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        SongViewHolder viewHolder;
        if (convertView == null) {
            // A row is inflated only when none is recycled, and its holder is kept in the tag for
            // reuse.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item, null);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_view);
            viewHolder = new SongViewHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.title = (TextView) layout.findViewById(R.id.text);
            viewHolder.subtitle = (TextView) layout.findViewById(R.id.sub_text);
            convertView.setTag(viewHolder);
        }

        viewHolder = (SongViewHolder) convertView.getTag();
        Song song = (Song) items.get(position);
        viewHolder.title.setText(song.title);
        // The subtitle shows the artist.
        viewHolder.subtitle.setText(song.artist);
        viewHolder.icon.setImageResource(R.drawable.new_track48);
        
        return convertView;
    }

    @Override
    public void remove(Object o) {
        removeSong((Song) o);
    }
}
