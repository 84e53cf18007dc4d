package com.Zenletor.Game.Extra.settings;

/**
 * A setting's key and its default value; the default's type is the type the setting is stored in.
 */
public class PrefValue {
	public final String key;
	public final Object defaultValue;

	public PrefValue(String key, Object defaultValue) {
		this.key = key;
		this.defaultValue = defaultValue;
	}
}
