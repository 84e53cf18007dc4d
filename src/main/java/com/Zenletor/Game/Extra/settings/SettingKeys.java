/*
 * Defines the shared setting keys as static constants, each a PrefValue that pairs a stored name
 * with a default value. The player's settings map reads and writes them. VisualizerManager reads
 * visualizerPreset as an Integer and writes the chosen index back under the same key.
 * StoreProducts builds PrefValue objects the same way, using product ids as names and false as the
 * default. The class is abstract and holds only constants, so it is only ever used through its
 * static fields.
 */
package com.Zenletor.Game.Extra.settings;

public abstract class SettingKeys {
	public final static PrefValue audioPresetId = new PrefValue("AudioPresetID", 0);
	public final static PrefValue lastId = new PrefValue("LastID", 8);
	/**
	 * The default of 3 makes VisualizerManager start on the fourth item it loads, "Night Sky",
	 * until a selection is saved. Any stored value must stay below the eight items that list
	 * holds.
	 */
	public final static PrefValue visualizerPreset = new PrefValue("VisualizerPreset", 3);
	
	public final static PrefValue lastAudioPresetId = new PrefValue("LastAudioPresetID", 10);

	public final static PrefValue numberPreset = new PrefValue("NumberPreset", 10);

	public final static PrefValue eqPreset = new PrefValue("EQPreset", -1);
	public final static PrefValue eqEnabled = new PrefValue("EQEnabled", false);
	public final static PrefValue eqBand1 = new PrefValue("EQBand1", 0);
	public final static PrefValue eqBand2 = new PrefValue("EQBand2", 0);
	public final static PrefValue eqBand3 = new PrefValue("EQBand3", 0);
	public final static PrefValue eqBand4 = new PrefValue("EQBand4", 0);
	public final static PrefValue eqBand5 = new PrefValue("EQBand5", 0);
	
	
	/**
	 * The name contains a space, and the default is a float literal rather than the int literals
	 * used around it.
	 */
	public final static PrefValue densityAds = new PrefValue("Density Ads", 0.f);
	
	public final static PrefValue sBand = new PrefValue("SBand", 1f);
	
	public final static PrefValue bbBand = new PrefValue("BBBand", 0);
	public final static PrefValue bbEnabled = new PrefValue("BBEnabled", false);
	
	
	public final static PrefValue vtBand = new PrefValue("VTBand", 0);
	public final static PrefValue vtEnabled = new PrefValue("VTEnabled", false);

	public final static PrefValue erEnabled = new PrefValue("EREnabled", false);
	public final static PrefValue erDiffusion = new PrefValue("ERDiffusion",
			100);
	public final static PrefValue erReverbLevel = new PrefValue(
			"ERReverbLevel", 2000);
	public final static PrefValue erDecayTime = new PrefValue("ERDecayTime",
			7000);
	public final static PrefValue erDecayHfRatio = new PrefValue(
			"ERDecayHFRatio", 2000);
	public final static PrefValue erReverbDelay = new PrefValue(
			"ERReverbDelay", 100);
	public final static PrefValue erDensity = new PrefValue("ERDensity", 1000);
	public final static PrefValue erReflectionsDelay = new PrefValue(
			"ERReflectionsDelay", 300);
	public final static PrefValue erReflectionsLevel = new PrefValue(
			"ERReflectionsLevel", 1000);
	public final static PrefValue erRoomLevel = new PrefValue("ERRoomLevel", 0);
	public final static PrefValue erRoomHfLevel = new PrefValue(
			"ERRoomHFLevel", 0);

	public final static PrefValue rated = new PrefValue("Rated", false);
	public final static PrefValue randomMode = new PrefValue("RandomMode",
			false);
	public final static PrefValue repeatMode = new PrefValue("RepeatMode",
			false);

	/**
	 * The default is the long literal -1L, so this key is created through a long value, unlike the
	 * int and boolean defaults elsewhere.
	 */
	public final static PrefValue currentSongId = new PrefValue("CurrentSongID",
			-1L);
	public final static PrefValue indexTip = new PrefValue("IndexTip", 0);
}
