/*
 * A plain data holder for one saved set of effect values, with no behaviour beyond its two
 * constructors: one empty, for filling fields one at a time, and one that sets every field at
 * once.
 */
package com.Zenletor.Game.Extra.preset;

/**
 * One audio effect preset: the equalizer, the strength (S value), bass boost, virtualizer and
 * environmental reverb settings, under a name and an id. Ids 0 to 9 are the built-in presets.
 */
public class EqualizerPreset {
    public String name;
    public int id;
    public boolean eqEnabled;
    public int eqPresetId;
    /**
     * The array is kept as passed, not copied, so the preset and whoever built it share the same
     * band levels.
     */
    public short[] bandLevels;
    public float sValue;
    public boolean bbEnabled;
    public short bbValue;
    public boolean vtEnabled;
    public short vtValue;
    public boolean reverbEnabled;
    public short diffusion;
    public short reverbLevel;
    public short decayTime;
    public short decayHfRatio;
    public short reverbDelay;
    public short density;
    public short reflectionDelay;
    public short reflectionLevel;
    public short roomLevel;
    public short roomHfLevel;

    /**
     * Leaves every field at its Java default: name and bandLevels null, numbers zero, flags false.
     */
    public EqualizerPreset() {
    }

    /**
     * Takes the values in field order and assigns them one to one, with no range or null checks.
     */
    public EqualizerPreset(String name, int id, boolean eqEnabled, int eqPresetId,
            short[] bandLevels, float sValue, boolean bbEnabled, short bbValue,
            boolean vtEnabled, short vtValue, boolean reverbEnabled, short diffusion,
            short reverbLevel, short decayTime, short decayHfRatio, short reverbDelay,
            short density, short reflectionDelay, short reflectionLevel, short roomLevel,
            short roomHfLevel) {
        this.name = name;
        this.id = id;
        this.eqEnabled = eqEnabled;
        this.eqPresetId = eqPresetId;
        this.bandLevels = bandLevels;
        this.sValue = sValue;
        this.bbEnabled = bbEnabled;
        this.bbValue = bbValue;
        this.vtEnabled = vtEnabled;
        this.vtValue = vtValue;
        this.reverbEnabled = reverbEnabled;
        this.diffusion = diffusion;
        this.reverbLevel = reverbLevel;
        this.decayTime = decayTime;
        this.decayHfRatio = decayHfRatio;
        this.reverbDelay = reverbDelay;
        this.density = density;
        this.reflectionDelay = reflectionDelay;
        this.reflectionLevel = reflectionLevel;
        this.roomLevel = roomLevel;
        this.roomHfLevel = roomHfLevel;
    }
}
