/*
 * Shows Folder rows from two lists: items, which the base ArrayAdapter draws, and allItems, a full
 * copy kept for filtering. Adding and removing keep both lists in step. Filtering refills items
 * from allItems by a case-insensitive name match, then redraws the list.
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
import com.Zenletor.Game.Extra.library.Folder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FolderAdapter extends ArrayAdapter {
    
    protected Activity activity;
    /**
     * Shared with the base adapter, so changes here are what the list view draws.
     */
    protected List items;
    protected List allItems;

    public FolderAdapter(Context c, int textViewResourceId, List objects) {
        super(c, textViewResourceId, objects);
        activity = (Activity) c;
        items = objects;
        // Shallow copy; objects must be an ArrayList, otherwise this cast throws
        // ClassCastException.
        allItems = (List) ((ArrayList) items).clone();
    }

    public void removeFolder(Folder folder) {
        // Only the first equal element is removed, and a folder missing from the filtered items
        // leaves items unchanged.
        items.remove(folder);
        allItems.remove(folder);
    }

    public void filterFolders(String filterText) {
        // An empty filter restores every folder.
        if (filterText.length() == 0) {
            items.clear();
            items.addAll(allItems);
        } else {
            filterText = filterText.toLowerCase(Locale.getDefault());
            items.clear();
            for (int i = 0; i < allItems.size(); i++) {
                // Default-locale lowercasing makes "mus" match a folder named "Music".
                if (((Folder) allItems.get(i)).name.toLowerCase(Locale.getDefault()).contains(filterText)) {
                    items.add(allItems.get(i));
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void add(Object o) {
        addFolder((Folder) o);
    }
    
    public void addFolder(Folder folder) {
        // No notifyDataSetChanged here or in removeFolder, so the view redraws only on a later
        // refresh such as filtering.
        items.add(folder);
        allItems.add(folder);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        FolderHolder viewHolder;
        if (convertView == null) {
            // Views are inflated only when none is recycled, and the holder saved in the tag
            // spares reused rows the findViewById calls.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item, null);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_view);
            viewHolder = new FolderHolder();
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.image);
            viewHolder.title = (TextView) layout.findViewById(R.id.text);
            viewHolder.subtitle = (TextView) layout.findViewById(R.id.sub_text);
            convertView.setTag(viewHolder);
        }

        viewHolder = (FolderHolder) convertView.getTag();
        Folder folder = (Folder) items.get(position);
        viewHolder.title.setText(folder.name);
        // The count is the size of the folder's songs list, so three songs read "3 songs".
        viewHolder.subtitle.setText(folder.songs.size() + " songs");
        viewHolder.icon.setImageResource(R.drawable.dir48);
        
        return convertView;
    }

    @Override
    public void remove(Object o) {
        removeFolder((Folder) o);
    }
}
