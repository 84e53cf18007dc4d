/*
 * Adapter for a list of equalizer presets; each row shows its index and name, plus a flag icon on
 * user presets. FlagTouchListener sets flagPressed when a flag is touched. A click handler can
 * call consumeFlagPressed to tell a flag tap from a row tap.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.preset.EqualizerPreset;

import java.util.List;

/**
 * The items are EqualizerPreset objects. Any other element type fails the casts in getPreset and
 * getView.
 */
public class FlagSongAdapter extends BaseAdapter

{

	List presets;
	Context context;
	LayoutInflater inflater;
	/**
	 * Set by FlagTouchListener and cleared on each read by consumeFlagPressed.
	 */
	boolean flagPressed = false;
	private int flagResId = 0;

	public FlagSongAdapter(Context context, List presets,
			final int flagResId)

	{

		this.context = context;
		this.presets = presets;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.flagResId = flagResId;
	}

	public EqualizerPreset getPreset(int position)

	{

		return (EqualizerPreset) presets.get(position);

	}
	public boolean consumeFlagPressed()

	{

		// Returns the flag state and resets it, so a single touch is reported at most once.
		boolean ret = flagPressed;

		flagPressed = false;

		return ret;

	}
	@Override

	public int getCount() {

		return presets.size();

	}

	@Override

	public Object getItem(int position)

	{

		return getPreset(position);

	}
	@Override

	public long getItemId(int position)

	{

		// The id is just the row position, so ids shift when presets are added or removed.
		return position;

	}

	@Override

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		if (vi == null)

			vi = inflater.inflate(R.layout.new_single_choice_items, parent, false);
		// The label is position then name, e.g. row 3 holding "Rock" reads "3. Rock".
		EqualizerPreset preset = (EqualizerPreset) presets.get(position);

		((TextView) vi.findViewById(R.id.singleitemId)).setText(position
				+ ". " + preset.name);
		ImageView flag = (ImageView) vi.findViewById(R.id.btn_flag);
		flag.setImageResource(flagResId);
		// The flag (remove) shows only on user presets, ids from 10 up. INVISIBLE keeps its space
		// so the rows stay aligned.
		if (preset.id >= 10)
		{
			flag.setVisibility(View.VISIBLE);
			flag.setOnTouchListener(new FlagTouchListener(this));

		} else
		{
			flag.setVisibility(View.INVISIBLE);
		}

		return vi;

	}

}
