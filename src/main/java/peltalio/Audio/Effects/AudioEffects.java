/*
 * Call order matters: init() probes which effects exist, and setState() must come before anything
 * that reads or saves settings, because state is null until then. After that, prepare() or a
 * createX(session) call builds the live effects from the held values. Setters change a held value,
 * raise that effect's changed flag, and write to the live effect only when asked. saveX() stores
 * the values and clears the flag, while resetX() reads the store back over the held values and
 * drops unsaved edits. release() frees the live effects but keeps the held values, so a later
 * create restores them.
 */
package peltalio.Audio.Effects;

import android.media.audiofx.BassBoost;
import android.media.audiofx.EnvironmentalReverb;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;

import com.Zenletor.Game.Extra.settings.EqualizerState;
import com.Zenletor.Game.Extra.settings.PrefValue;
import com.Zenletor.Game.Extra.settings.SettingKeys;

/**
 * The equalizer, bass boost, virtualizer and environmental reverb on one audio session. The values
 * are held here, written to each effect while it exists, and saved in the EqualizerState
 * (SettingKeys eq*, bb*, vt*, er*). The boolean passed to each setter writes the value to the live
 * effect as well.
 */
public class AudioEffects {

	/**
	 * Null until setState; get(), every reset method and every save method dereference it.
	 */
	private EqualizerState state;

	/**
	 * Live platform effects, null before creation and after release; each create releases the old
	 * effect first, so there is at most one of each.
	 */
	private Equalizer equalizer;
	private BassBoost bassBoost;
	private Virtualizer virtualizer;
	private EnvironmentalReverb reverb;

	/**
	 * Filled by init(); they stay false until it runs, so prepare() creates nothing before init().
	 */
	private boolean equalizerSupported;
	private boolean bassBoostSupported;
	private boolean virtualizerSupported;
	private boolean reverbSupported;

	/**
	 * Held values, the source that create and reset write into the live effects; they outlive
	 * release().
	 */
	private boolean equalizerEnabled;
	/**
	 * -1 means the user's own band levels rather than a device preset.
	 */
	private int equalizerPreset = -1;
	/**
	 * Fixed at five bands to match the five eqBand settings; writeBandLevel skips bands the device
	 * lacks, and setPreset reads back at most five.
	 */
	private final short[] bandLevels = new short[5];
	private boolean bassBoostEnabled;
	private short bassBoostStrength;
	private boolean virtualizerEnabled;
	private short virtualizerStrength;
	private boolean reverbEnabled;
	/**
	 * One Settings object, changed in place by every reverb setter and sent whole through
	 * setProperties.
	 */
	private final EnvironmentalReverb.Settings reverbSettings = new EnvironmentalReverb.Settings();

	/**
	 * Each setter raises its flag and only the matching save clears it; the reset methods leave
	 * these flags as they are.
	 */
	private boolean equalizerChanged;
	private boolean bassBoostChanged;
	private boolean virtualizerChanged;
	private boolean reverbChanged;

	/**
	 * Finds which effects the device offers by creating each once on the output mix.
	 */
	public void init() {
		// Each effect is built on session 0, the output mix, and released at once; only whether
		// the constructor succeeds counts, and any exception marks that effect unsupported.
		try {
			new Equalizer(0, 0).release();
			equalizerSupported = true;
		} catch (Exception e) {
			equalizerSupported = false;
		}
		try {
			new BassBoost(0, 0).release();
			bassBoostSupported = true;
		} catch (Exception e) {
			bassBoostSupported = false;
		}
		try {
			new Virtualizer(0, 0).release();
			virtualizerSupported = true;
		} catch (Exception e) {
			virtualizerSupported = false;
		}
		try {
			new EnvironmentalReverb(0, 0).release();
			reverbSupported = true;
		} catch (Exception e) {
			reverbSupported = false;
		}
	}

	/**
	 * Takes the store and reads the saved values of every effect from it.
	 */
	public void setState(EqualizerState state) {
		this.state = state;
		// Each reset reads every one of its keys, so each key's default must have the type the
		// cast below it expects.
		resetEqualizer();
		resetBassBoost();
		resetVirtualizer();
		resetReverb();
	}

	/**
	 * Creates each supported effect that does not exist yet, on the output mix until the service
	 * creates them again on the engine's session.
	 */
	public void prepare() {
		// Only missing effects are created, so calling prepare() again keeps any effect already
		// bound to another session.
		if (equalizerSupported && equalizer == null)
			createEqualizer(0);
		if (bassBoostSupported && bassBoost == null)
			createBassBoost(0);
		if (virtualizerSupported && virtualizer == null)
			createVirtualizer(0);
		if (reverbSupported && reverb == null)
			createReverb(0);
	}

	private int get(PrefValue key) {
		// EqualizerState returns values in the type of the key's default, so this cast only works
		// for keys whose default is an Integer.
		return ((Integer) state.get(key)).intValue();
	}

	// Equalizer

	public boolean isEqualizerSupported() {
		return equalizerSupported;
	}

	public boolean hasEqualizer() {
		return equalizer != null;
	}

	/**
	 * True while the equalizer exists, so a preset can be written to it.
	 */
	public boolean isEnabled() {
		// Tests only whether the equalizer exists, the same as hasEqualizer(); it does not read
		// equalizerEnabled.
		return equalizer != null;
	}

	/**
	 * Replaces the equalizer with one on the given session, holding the current band levels.
	 */
	public void createEqualizer(int session) {
		releaseEqualizer();
		// The new equalizer gets the held band levels, but not equalizerEnabled; that is applied
		// by setEqualizerEnabled or resetEqualizer.
		equalizer = new Equalizer(0, session);
		for (int band = 0; band < bandLevels.length; band++)
			writeBandLevel(band);
	}

	/**
	 * Releases every effect that was created.
	 */
	public void release() {
		releaseEqualizer();
		releaseBassBoost();
		releaseVirtualizer();
		releaseReverb();
	}

	public void releaseEqualizer() {
		if (equalizer != null) {
			equalizer.release();
			equalizer = null;
		}
	}

	/**
	 * Reads the saved equalizer back and writes it to the live equalizer.
	 */
	public void resetEqualizer() {
		equalizerEnabled = (Boolean) state.get(SettingKeys.eqEnabled);
		equalizerPreset = get(SettingKeys.eqPreset);
		// Stored ints are cut to short, the type the platform Equalizer takes for band levels in
		// millibels.
		bandLevels[0] = (short) get(SettingKeys.eqBand1);
		bandLevels[1] = (short) get(SettingKeys.eqBand2);
		bandLevels[2] = (short) get(SettingKeys.eqBand3);
		bandLevels[3] = (short) get(SettingKeys.eqBand4);
		bandLevels[4] = (short) get(SettingKeys.eqBand5);
		// With no live equalizer, only the held values change; the next createEqualizer writes
		// them.
		if (equalizer != null) {
			equalizer.setEnabled(equalizerEnabled);
			for (int band = 0; band < bandLevels.length; band++)
				writeBandLevel(band);
		}
	}

	public void saveEqualizer() {
		state.put(SettingKeys.eqEnabled, equalizerEnabled);
		state.put(SettingKeys.eqPreset, equalizerPreset);
		// Levels are widened to int so they are stored under the Integer defaults that get() later
		// reads back.
		state.put(SettingKeys.eqBand1, (int) bandLevels[0]);
		state.put(SettingKeys.eqBand2, (int) bandLevels[1]);
		state.put(SettingKeys.eqBand3, (int) bandLevels[2]);
		state.put(SettingKeys.eqBand4, (int) bandLevels[3]);
		state.put(SettingKeys.eqBand5, (int) bandLevels[4]);
		equalizerChanged = false;
	}

	public boolean isEqualizerChanged() {
		return equalizerChanged;
	}

	public boolean isEqualizerEnabled() {
		return equalizerEnabled;
	}

	public void setEqualizerEnabled(boolean enabled, boolean apply) {
		equalizerEnabled = enabled;
		equalizerChanged = true;
		if (apply && equalizer != null)
			equalizer.setEnabled(enabled);
	}

	public void setEnabled(boolean enabled, boolean apply) {
		setEqualizerEnabled(enabled, apply);
	}

	public int getPresetCount() {
		// Zero with no live equalizer, so a preset list stays empty until one is created.
		return equalizer != null ? equalizer.getNumberOfPresets() : 0;
	}

	/**
	 * Preset -1 is the user's own band levels.
	 */
	public String getPresetName(int preset) {
		// Any preset of 0 or more asks the device for its name, so a live equalizer must exist.
		return preset < 0 ? "Custom" : equalizer.getPresetName((short) preset);
	}

	public int getCurrentPreset() {
		return equalizerPreset;
	}

	/**
	 * A device preset replaces the band levels with its own; -1 keeps them.
	 */
	public void setPreset(int preset) {
		equalizerPreset = preset;
		equalizerChanged = true;
		// With no live equalizer only the id is held, and the band levels stay as they were; a
		// later createEqualizer writes those levels, not the preset.
		if (preset >= 0 && equalizer != null) {
			equalizer.usePreset((short) preset);
			// Copies the device's levels back so the held bands match the preset; a 3-band device
			// fills bands 0 to 2 and leaves bands 3 and 4 as they were.
			for (int band = 0; band < bandLevels.length && band < equalizer.getNumberOfBands(); band++)
				bandLevels[band] = equalizer.getBandLevel((short) band);
		}
	}

	/**
	 * In Hz.
	 */
	public int getBandFrequency(int band) {
		// getCenterFreq gives milliHertz, so 60000 becomes 60; the result is 0 with no live
		// equalizer.
		return equalizer != null ? equalizer.getCenterFreq((short) band) / 1000 : 0;
	}

	public int getMinBandLevel() {
		// Falls back to -1500 and 1500 when no equalizer exists, so a slider has a range before
		// one is created.
		return equalizer != null ? equalizer.getBandLevelRange()[0] : -1500;
	}

	public int getMaxBandLevel() {
		return equalizer != null ? equalizer.getBandLevelRange()[1] : 1500;
	}

	public int getBandLevel(int band) {
		return bandLevels[band];
	}

	/**
	 * Own band levels make the equalizer preset -1.
	 */
	public void setBandLevel(int band, int level, boolean apply) {
		// The cast keeps only the low 16 bits, so a level such as 40000 wraps to -25536; the value
		// is not clamped to the device range.
		bandLevels[band] = (short) level;
		equalizerPreset = -1;
		equalizerChanged = true;
		if (apply)
			writeBandLevel(band);
	}

	private void writeBandLevel(int band) {
		// Bands past the device's count are skipped, so their held value is saved but never
		// reaches the equalizer.
		if (equalizer != null && band < equalizer.getNumberOfBands())
			equalizer.setBandLevel((short) band, bandLevels[band]);
	}

	// Bass boost

	public boolean isBassBoostSupported() {
		return bassBoostSupported;
	}

	public boolean hasBassBoost() {
		return bassBoost != null;
	}

	public void createBassBoost(int session) {
		releaseBassBoost();
		// Writes the strength only; bassBoostEnabled reaches the live effect through
		// setBassBoostEnabled or resetBassBoost.
		bassBoost = new BassBoost(0, session);
		bassBoost.setStrength(bassBoostStrength);
	}

	public void releaseBassBoost() {
		if (bassBoost != null) {
			bassBoost.release();
			bassBoost = null;
		}
	}

	public void resetBassBoost() {
		bassBoostEnabled = (Boolean) state.get(SettingKeys.bbEnabled);
		// The bbBand setting holds the strength, cut to short.
		bassBoostStrength = (short) get(SettingKeys.bbBand);
		if (bassBoost != null) {
			bassBoost.setEnabled(bassBoostEnabled);
			bassBoost.setStrength(bassBoostStrength);
		}
	}

	public void saveBassBoost() {
		state.put(SettingKeys.bbEnabled, bassBoostEnabled);
		state.put(SettingKeys.bbBand, (int) bassBoostStrength);
		bassBoostChanged = false;
	}

	public boolean isBassBoostChanged() {
		return bassBoostChanged;
	}

	public boolean isBassBoostEnabled() {
		return bassBoostEnabled;
	}

	public void setBassBoostEnabled(boolean enabled, boolean apply) {
		bassBoostEnabled = enabled;
		bassBoostChanged = true;
		if (apply && bassBoost != null)
			bassBoost.setEnabled(enabled);
	}

	public int getBassBoostStrength() {
		return bassBoostStrength;
	}

	public int getMaxBassBoostStrength() {
		return 1000;
	}

	public void setBassBoostStrength(int strength, boolean apply) {
		// Not clamped to 0..getMaxBassBoostStrength(); the value goes to the platform as given.
		bassBoostStrength = (short) strength;
		bassBoostChanged = true;
		if (apply && bassBoost != null)
			bassBoost.setStrength(bassBoostStrength);
	}

	// Virtualizer

	public boolean isVirtualizerSupported() {
		return virtualizerSupported;
	}

	public boolean hasVirtualizer() {
		return virtualizer != null;
	}

	public void createVirtualizer(int session) {
		releaseVirtualizer();
		// Like createBassBoost, this writes the strength but not virtualizerEnabled.
		virtualizer = new Virtualizer(0, session);
		virtualizer.setStrength(virtualizerStrength);
	}

	public void releaseVirtualizer() {
		if (virtualizer != null) {
			virtualizer.release();
			virtualizer = null;
		}
	}

	public void resetVirtualizer() {
		virtualizerEnabled = (Boolean) state.get(SettingKeys.vtEnabled);
		// The vtBand setting holds the virtualizer strength, cut to short.
		virtualizerStrength = (short) get(SettingKeys.vtBand);
		if (virtualizer != null) {
			virtualizer.setEnabled(virtualizerEnabled);
			virtualizer.setStrength(virtualizerStrength);
		}
	}

	public void saveVirtualizer() {
		state.put(SettingKeys.vtEnabled, virtualizerEnabled);
		state.put(SettingKeys.vtBand, (int) virtualizerStrength);
		virtualizerChanged = false;
	}

	public boolean isVirtualizerChanged() {
		return virtualizerChanged;
	}

	public boolean isVirtualizerEnabled() {
		return virtualizerEnabled;
	}

	public void setVirtualizerEnabled(boolean enabled, boolean apply) {
		virtualizerEnabled = enabled;
		virtualizerChanged = true;
		if (apply && virtualizer != null)
			virtualizer.setEnabled(enabled);
	}

	public int getVirtualizerStrength() {
		return virtualizerStrength;
	}

	public int getMaxVirtualizerStrength() {
		return 1000;
	}

	public void setVirtualizerStrength(int strength, boolean apply) {
		// Not clamped here; a value above getMaxVirtualizerStrength() goes to the platform as
		// given.
		virtualizerStrength = (short) strength;
		virtualizerChanged = true;
		if (apply && virtualizer != null)
			virtualizer.setStrength(virtualizerStrength);
	}

	// Environmental reverb; the ranges are those of the platform's EnvironmentalReverb.

	public boolean isReverbSupported() {
		return reverbSupported;
	}

	public boolean hasReverb() {
		return reverb != null;
	}

	/**
	 * The same test as hasReverb().
	 */
	public boolean hasEnvironmentalReverb() {
		return reverb != null;
	}

	public void createReverb(int session) {
		releaseReverb();
		reverb = new EnvironmentalReverb(0, session);
		// All held reverb values go in one setProperties call; reverbEnabled is not applied here.
		reverb.setProperties(reverbSettings);
	}

	public void releaseReverb() {
		if (reverb != null) {
			reverb.release();
			reverb = null;
		}
	}

	public void resetReverb() {
		reverbEnabled = (Boolean) state.get(SettingKeys.erEnabled);
		reverbSettings.diffusion = (short) get(SettingKeys.erDiffusion);
		reverbSettings.reverbLevel = (short) get(SettingKeys.erReverbLevel);
		// decayTime, reverbDelay and reflectionsDelay are int fields in the platform Settings and
		// take the value without a cast; the other fields are short.
		reverbSettings.decayTime = get(SettingKeys.erDecayTime);
		reverbSettings.decayHFRatio = (short) get(SettingKeys.erDecayHfRatio);
		reverbSettings.reverbDelay = get(SettingKeys.erReverbDelay);
		reverbSettings.density = (short) get(SettingKeys.erDensity);
		reverbSettings.reflectionsDelay = get(SettingKeys.erReflectionsDelay);
		reverbSettings.reflectionsLevel = (short) get(SettingKeys.erReflectionsLevel);
		reverbSettings.roomLevel = (short) get(SettingKeys.erRoomLevel);
		reverbSettings.roomHFLevel = (short) get(SettingKeys.erRoomHfLevel);
		if (reverb != null) {
			reverb.setEnabled(reverbEnabled);
			reverb.setProperties(reverbSettings);
		}
	}

	public void saveReverb() {
		state.put(SettingKeys.erEnabled, reverbEnabled);
		state.put(SettingKeys.erDiffusion, (int) reverbSettings.diffusion);
		state.put(SettingKeys.erReverbLevel, (int) reverbSettings.reverbLevel);
		// The int fields are passed as they are, and the short ones are widened first, so each is
		// stored as the Integer its default expects.
		state.put(SettingKeys.erDecayTime, reverbSettings.decayTime);
		state.put(SettingKeys.erDecayHfRatio, (int) reverbSettings.decayHFRatio);
		state.put(SettingKeys.erReverbDelay, reverbSettings.reverbDelay);
		state.put(SettingKeys.erDensity, (int) reverbSettings.density);
		state.put(SettingKeys.erReflectionsDelay, reverbSettings.reflectionsDelay);
		state.put(SettingKeys.erReflectionsLevel, (int) reverbSettings.reflectionsLevel);
		state.put(SettingKeys.erRoomLevel, (int) reverbSettings.roomLevel);
		state.put(SettingKeys.erRoomHfLevel, (int) reverbSettings.roomHFLevel);
		reverbChanged = false;
	}

	public boolean isReverbChanged() {
		return reverbChanged;
	}

	public boolean isReverbEnabled() {
		return reverbEnabled;
	}

	public void setReverbEnabled(boolean enabled, boolean apply) {
		reverbEnabled = enabled;
		reverbChanged = true;
		if (apply && reverb != null)
			reverb.setEnabled(enabled);
	}

	/**
	 * Every reverb setter ends here, so one changed field resends the whole Settings object and
	 * marks the reverb changed even if the value did not change.
	 */
	private void writeReverb(boolean apply) {
		reverbChanged = true;
		if (apply && reverb != null)
			reverb.setProperties(reverbSettings);
	}

	/**
	 * Each getMin and getMax pair below returns fixed bounds; the setters do not check values
	 * against them.
	 */
	public int getMinDiffusion() {
		return 0;
	}

	public int getMaxDiffusion() {
		return 1000;
	}

	public int getDiffusion() {
		return reverbSettings.diffusion;
	}

	public void setReverbDiffusion(int value, boolean apply) {
		reverbSettings.diffusion = (short) value;
		writeReverb(apply);
	}

	public int getMinReverbLevel() {
		return -9000;
	}

	public int getMaxReverbLevel() {
		return 2000;
	}

	public int getReverbLevel() {
		return reverbSettings.reverbLevel;
	}

	public void setReverbLevel(int value, boolean apply) {
		reverbSettings.reverbLevel = (short) value;
		writeReverb(apply);
	}

	public int getMinDecayTime() {
		return 100;
	}

	public int getMaxDecayTime() {
		return 20000;
	}

	public int getDecayTime() {
		return reverbSettings.decayTime;
	}

	public void setDecayTime(int value, boolean apply) {
		// Stored as int with no short cast, unlike diffusion or density.
		reverbSettings.decayTime = value;
		writeReverb(apply);
	}

	public int getMinDecayHfRatio() {
		return 100;
	}

	public int getMaxDecayHfRatio() {
		return 2000;
	}

	public int getDecayHfRatio() {
		return reverbSettings.decayHFRatio;
	}

	public void setDecayHfRatio(int value, boolean apply) {
		reverbSettings.decayHFRatio = (short) value;
		writeReverb(apply);
	}

	public int getMinReverbDelay() {
		return 0;
	}

	public int getMaxReverbDelay() {
		return 100;
	}

	public int getReverbDelay() {
		return reverbSettings.reverbDelay;
	}

	public void setReverbDelay(int value, boolean apply) {
		reverbSettings.reverbDelay = value;
		writeReverb(apply);
	}

	public int getMinDensity() {
		return 0;
	}

	public int getMaxDensity() {
		return 1000;
	}

	public int getDensity() {
		return reverbSettings.density;
	}

	public void setDensity(int value, boolean apply) {
		reverbSettings.density = (short) value;
		writeReverb(apply);
	}

	public int getMinReflectionsDelay() {
		return 0;
	}

	public int getMaxReflectionsDelay() {
		return 300;
	}

	public int getReflectionsDelay() {
		return reverbSettings.reflectionsDelay;
	}

	/**
	 * Writes reflectionsDelay, the field read by getReflectionsDelay.
	 */
	public void setReflectionDelay(int value, boolean apply) {
		reverbSettings.reflectionsDelay = value;
		writeReverb(apply);
	}

	public int getMinReflectionsLevel() {
		return -9000;
	}

	public int getMaxReflectionsLevel() {
		return 1000;
	}

	public int getReflectionsLevel() {
		return reverbSettings.reflectionsLevel;
	}

	public void setReflectionLevel(int value, boolean apply) {
		reverbSettings.reflectionsLevel = (short) value;
		writeReverb(apply);
	}

	public int getMinRoomLevel() {
		return -9000;
	}

	public int getMaxRoomLevel() {
		return 0;
	}

	public int getRoomLevel() {
		return reverbSettings.roomLevel;
	}

	public void setRoomLevel(int value, boolean apply) {
		reverbSettings.roomLevel = (short) value;
		writeReverb(apply);
	}

	public int getMinRoomHfLevel() {
		return -9000;
	}

	public int getMaxRoomHfLevel() {
		return 0;
	}

	public int getRoomHfLevel() {
		return reverbSettings.roomHFLevel;
	}

	public void setRoomHfLevel(int value, boolean apply) {
		// The cast keeps the low 16 bits, so values outside -32768..32767 wrap before they reach
		// the Settings.
		reverbSettings.roomHFLevel = (short) value;
		writeReverb(apply);
	}
}
