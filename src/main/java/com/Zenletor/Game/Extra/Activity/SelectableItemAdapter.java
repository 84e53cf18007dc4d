package com.Zenletor.Game.Extra.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.visualizer.VisualizerItem;

import java.util.List;

/**
 * Lists VisualizerItem rows, each numbered with its position and showing a flag image when the
 * item is enabled. Touches on a visible flag pass through a listener that keeps touchDown on this
 * adapter up to date. Rows are recycled, and the view lookups are repeated on every bind.
 */
public class SelectableItemAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    /**
     * Every element must be a VisualizerItem, or the casts in getItemAt and getView throw.
     */
    List items;
    boolean touchDown = false; //keep track whether the check is triggered by touch down 
    private int flagResId = 0; //hide flag by default ...

    public SelectableItemAdapter(Context context, List items, int flagResId) {
        this.context = context;
        this.items = items;

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.flagResId = flagResId;
    }

    public VisualizerItem getItemAt(int position) {
        return (VisualizerItem) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        if (row == null) {
            // Passing the parent with false applies its layout params without attaching the row.
            row = inflater.inflate(R.layout.new_single_choice_items, parent, false);
        }

        VisualizerItem rowData = (VisualizerItem) items.get(position);

        TextView textView = (TextView) row.findViewById(R.id.singleitemId);
        // Numbering starts at zero, so the first item reads "0. " followed by its title.
        textView.setText((position) + ". " + rowData.title);

        ImageView imageView = (ImageView) row.findViewById(R.id.btn_flag);

        imageView.setImageResource(flagResId);
        if (rowData.enabled) {
            imageView.setVisibility(View.VISIBLE);

            // A new touch listener is set on each bind of an enabled row.
            imageView.setOnTouchListener(new SelectableFlagTouchListener(this));
        } else {
            // INVISIBLE keeps the flag's space, so text stays aligned across rows.
            imageView.setVisibility(View.INVISIBLE); //hide the item
        }
        return row;
    }
}
