package com.Zenletor.Game.Extra.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store over SharedPreferences. get() returns the stored value in the type of
 * the key's default (Integer, Boolean, Float, Long or String), or the default when none is stored.
 */
public class EqualizerState {
	private final Context context;
	private SharedPreferences prefs;

	public EqualizerState(Context context) {
		this.context = context;
	}

	/**
	 * Opened on first use: the Application builds this before its base context is attached.
	 */
	private SharedPreferences prefs() {
		if (prefs == null) {
			prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		}
		return prefs;
	}

	public Object get(PrefValue pref) {
		SharedPreferences p = prefs();
		Object def = pref.defaultValue;
		if (!p.contains(pref.key)) {
			return def;
		}
		if (def instanceof Integer) {
			return p.getInt(pref.key, (Integer) def);
		} else if (def instanceof Boolean) {
			return p.getBoolean(pref.key, (Boolean) def);
		} else if (def instanceof Float) {
			return p.getFloat(pref.key, (Float) def);
		} else if (def instanceof Long) {
			return p.getLong(pref.key, (Long) def);
		}
		return p.getString(pref.key, def == null ? null : def.toString());
	}

	public void put(PrefValue pref, Object value) {
		SharedPreferences.Editor e = prefs().edit();
		Object def = pref.defaultValue;
		if (def instanceof Integer) {
			e.putInt(pref.key, ((Number) value).intValue());
		} else if (def instanceof Boolean) {
			e.putBoolean(pref.key, (Boolean) value);
		} else if (def instanceof Float) {
			e.putFloat(pref.key, ((Number) value).floatValue());
		} else if (def instanceof Long) {
			e.putLong(pref.key, ((Number) value).longValue());
		} else {
			e.putString(pref.key, value == null ? null : value.toString());
		}
		e.apply();
	}
}
