/*
 * Keeps the player's list of equalizer presets, ten fixed built-ins followed by user presets, and
 * pushes the selected one into the audio effects. loadPresets rebuilds the list from the player's
 * equalizer state, reading each user preset from keys suffixed with its list position, and then
 * re-selects the saved preset. savePresets writes the same keys back, along with the preset count,
 * the next id and the current selection. Selecting goes through applyPreset, which configures each
 * effect the device reports and queues a PresetApplyCallback on the player's dispatcher for the
 * remaining value. User presets get ids from a counter that only grows.
 */
package com.Zenletor.Game.Extra.preset;

import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.settings.EqualizerState;
import com.Zenletor.Game.Extra.settings.PrefValue;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import peltalio.Audio.Effects.AudioEffects;

import java.util.ArrayList;
import java.util.List;

public class PresetManager {
    /**
     * Both counters start at 10, the number of built-ins, and loadPresets replaces them from
     * settings; nextPresetId is the id the next added preset receives.
     */
    private int presetCount = 10;
    private int nextPresetId = 10;

    /**
     * Five band levels, one for each equalizer band written in applyPreset; every built-in preset
     * is constructed with this same array.
     */
    private final short[] defaultBandLevels = {600, 0, 200, 400, 100};
    /**
     * Its id is set to -1 in the constructor, so saving while it is current stores -1, and the
     * next load selects it again without touching the effects.
     */
    private EqualizerPreset flatPreset = new EqualizerPreset();
    /**
     * The argument order matches the constructor call in loadPresets: name, id, equalizer flag,
     * equalizer preset id (-1 means use the band levels), bands, sValue, then the bass boost,
     * virtualizer and reverb flags and values. Ids 0 to 9 equal the array indices, which
     * loadPresets relies on when it copies entry i to list position i.
     */
    private EqualizerPreset[] builtinPresets = new EqualizerPreset[] {
        new EqualizerPreset("Strong Bass", 0, true, -1, defaultBandLevels, 1.0F, true, (short)1000, true, (short)800, false, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Normal Bass", 1, true, -1, defaultBandLevels, 1.0F, true, (short)600, true, (short)600, false, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Thin Bass", 2, true, -1, defaultBandLevels, 1.0F, true, (short)200, true, (short)300, false, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Chipmulk", 3, true, -1, defaultBandLevels, 1.35F, true, (short)1000, true, (short)300, false, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Chipmulk 3D", 4, true, -1, defaultBandLevels, 1.35F, true, (short)1000, true, (short)300, true, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("No Effect", 5, false, -1, defaultBandLevels, 1.0F, false, (short)1000, false, (short)800, false, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Pure 3D Effect", 6, false, -1, defaultBandLevels, 1.0F, false, (short)1000, false, (short)800, true, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Fusion 1", 7, true, -1, defaultBandLevels, 1.0F, true, (short)200, true, (short)200, true, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Fusion 2", 8, true, -1, defaultBandLevels, 1.0F, true, (short)500, true, (short)400, true, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0),
        new EqualizerPreset("Fusion 3", 9, true, -1, defaultBandLevels, 1.0F, true, (short)800, true, (short)600, true, (short)500, (short)2000, (short)5000, (short)1000, (short)0, (short)500, (short)1000, (short)0, (short)0, (short)0)
    };

    /**
     * Stays in place until loadPresets or a select call replaces it; only its id is persisted.
     */
    private EqualizerPreset currentPreset = builtinPresets[0];
    
    /**
     * Raw list of EqualizerPreset: positions 0 to 9 hold built-ins and later positions hold user
     * presets, and a user preset's position is also the suffix of its storage keys.
     */
    private List presets = new ArrayList<>();
    /**
     * Taken from the player once, in the constructor.
     */
    private AudioEffects effects;
    private final Player player;

    /**
     * Sets every supported effect from the preset and then records it as current; currentPreset
     * changes even when effects are disabled.
     */
    private void applyPreset(EqualizerPreset preset) {
		Player.getInstance().prepareEffects();
        // Equalizer settings are written only when effects are enabled overall, while bass boost,
        // virtualizer and reverb below are gated only by device support.
        if(effects.isEnabled()) {
            effects.setEnabled(preset.eqEnabled, true);
            effects.setPreset(preset.eqPresetId);
            // A preset id of -1 means custom bands, so the five levels are written one by one;
            // bandLevels needs at least five entries or the loop throws.
            if(preset.eqPresetId == -1) {
                for(short band = 0; band < 5; ++band) {
                	effects.setBandLevel(band, preset.bandLevels[band], true);
                }
            }
        }
        // sValue is not set here but handed to the dispatcher, whose controller passes it to the
        // engine's setLevel.
        player.dispatcher.execute(new PresetApplyCallback(this, preset));
        if(effects.hasBassBoost()) {
        	effects.setBassBoostEnabled(preset.bbEnabled, true);
        	effects.setBassBoostStrength(preset.bbValue, true);
        }

        if(effects.hasVirtualizer()) {
        	effects.setVirtualizerEnabled(preset.vtEnabled, true);
        	effects.setVirtualizerStrength(preset.vtValue, true);
        }

        // Each reverb parameter is set on its own, and all of them are skipped together when the
        // device lacks environmental reverb.
        if(effects.hasEnvironmentalReverb()) {
        	effects.setReverbEnabled(preset.reverbEnabled, true);
        	effects.setReverbDiffusion(preset.diffusion, true);
        	effects.setReverbLevel(preset.reverbLevel, true);
        	effects.setDecayTime(preset.decayTime, true);
        	effects.setDecayHfRatio(preset.decayHfRatio, true);
        	effects.setReflectionLevel(preset.reflectionLevel, true);
        	effects.setReverbDelay(preset.reverbDelay, true);
        	effects.setDensity(preset.density, true);
        	effects.setRoomLevel(preset.roomLevel, true);
        	effects.setRoomHfLevel(preset.roomHfLevel, true);
        }

        currentPreset = preset;
    }

    /**
     * Appends to presets rather than clearing it, so the built-ins appear once only if the list
     * starts empty. Afterwards the saved selection is applied through applyPreset.
     */
    public void loadPresets() {
        EqualizerState state = player.equalizerState;
        // numberPreset counts the built-ins too; savePresets writes at least 10, and a smaller
        // value would load only that many built-ins.
        presetCount = ((Integer)state.get(SettingKeys.numberPreset)).intValue();
        nextPresetId = ((Integer)state.get(SettingKeys.lastAudioPresetId)).intValue();

        // The first ten entries are the built-in presets; the rest are read from the settings.
        for(int i = 0; i < presetCount; i++) {
            // Built-in i is taken by index, which works because the builtinPresets ids equal their
            // indices.
            if(i < 10) {
            	presets.add(builtinPresets[i]);
            } else {
                // Keys carry the list position as a suffix, so for i = 12 the name is read from
                // PRESET_NAME12. The key names and paired values here must stay identical to those
                // in savePresets.
                PrefValue nameKey = new PrefValue("PRESET_NAME" + i, "<unknow>");
                PrefValue idKey = new PrefValue("PRESET_ID" + i, 10);
                PrefValue eqEnabledKey = new PrefValue("EQ_ACTIVED" + i, Boolean.valueOf(true));
                PrefValue eqPresetIdKey = new PrefValue("EQ_PRESET_ID" + i, Integer.valueOf(-1));
                PrefValue band1Key = new PrefValue("EQ_BAND1_VALUE" + i, Integer.valueOf(600));
                PrefValue band2Key = new PrefValue("EQ_BAND2_VALUE" + i, Integer.valueOf(0));
                PrefValue band3Key = new PrefValue("EQ_BAND3_VALUE" + i, Integer.valueOf(200));
                PrefValue band4Key = new PrefValue("EQ_BAND4_VALUE" + i, Integer.valueOf(400));
                PrefValue band5Key = new PrefValue("EQ_BAND5_VALUE" + i, Integer.valueOf(100));
                PrefValue sValueKey = new PrefValue("S_Value" + i, Float.valueOf(1.0F));
                PrefValue bbEnabledKey = new PrefValue("BB_ACTIVED" + i, Boolean.valueOf(false));
                PrefValue bbValueKey = new PrefValue("BB_Value" + i, Integer.valueOf(0));
                PrefValue vtEnabledKey = new PrefValue("VT_ACTIVED" + i, Boolean.valueOf(false));
                PrefValue vtValueKey = new PrefValue("VT_Value" + i, Integer.valueOf(0));
                PrefValue reverbEnabledKey = new PrefValue("RV_ACTIVED" + i, Boolean.valueOf(false));
                PrefValue diffusionKey = new PrefValue("DIFFUSION" + i, Integer.valueOf(500));
                PrefValue reverbLevelKey = new PrefValue("REVERB_LVL" + i, Integer.valueOf(2000));
                PrefValue decayTimeKey = new PrefValue("DECAY_TIME" + i, Integer.valueOf(5000));
                PrefValue decayHfRatioKey = new PrefValue("DECAY_HF_RATIO" + i, Integer.valueOf(1000));
                PrefValue reverbDelayKey = new PrefValue("REVERB_DELAY" + i, Integer.valueOf(0));
                PrefValue densityKey = new PrefValue("DENSITY" + i, Integer.valueOf(500));
                PrefValue reflectionDelayKey = new PrefValue("REFLECTION_DELAY" + i, Integer.valueOf(1000));
                PrefValue reflectionLevelKey = new PrefValue("REFLECTION_LVL" + i, Integer.valueOf(0));
                PrefValue roomLevelKey = new PrefValue("ROOM_LVL" + i, Integer.valueOf(0));
                PrefValue roomHfLevelKey = new PrefValue("ROOM_HF_LVL" + i, Integer.valueOf(0));
                // Integer settings go through their string form and Short.parseShort, so a stored
                // value outside -32768 to 32767 throws NumberFormatException; for example, 600
                // becomes the short 600.
                short[] bandLevels = new short[]{Short.parseShort(state.get(band1Key)+""), 
                                            Short.parseShort(state.get(band2Key)+""), 
                                            Short.parseShort(state.get(band3Key)+""),
                                            Short.parseShort(state.get(band4Key)+""), 
                                            Short.parseShort(state.get(band5Key)+"")};
                // The name, id, flags and sValue are cast directly, so each stored value must have
                // the boxed type savePresets writes, or the cast throws ClassCastException.
                EqualizerPreset preset = new EqualizerPreset((String)state.get(nameKey), ((Integer)state.get(idKey)).intValue(), ((Boolean)state.get(eqEnabledKey)).booleanValue(), ((Integer)state.get(eqPresetIdKey)).intValue(), bandLevels, ((Float)state.get(sValueKey)).floatValue(), ((Boolean)state.get(bbEnabledKey)).booleanValue(), Short.parseShort(state.get(bbValueKey)+""), ((Boolean)state.get(vtEnabledKey)).booleanValue(), Short.parseShort(state.get(vtValueKey)+""), ((Boolean)state.get(reverbEnabledKey)).booleanValue(), Short.parseShort(state.get(diffusionKey)+""), Short.parseShort(state.get(reverbLevelKey)+""), Short.parseShort(state.get(decayTimeKey)+""), Short.parseShort(state.get(decayHfRatioKey)+""), Short.parseShort(state.get(reverbDelayKey)+""), Short.parseShort(state.get(densityKey)+""), Short.parseShort(state.get(reflectionDelayKey)+""), Short.parseShort(state.get(reflectionLevelKey)+""), Short.parseShort(state.get(roomLevelKey)+""), Short.parseShort(state.get(roomHfLevelKey)+""));
                presets.add(preset);
            }
        }

        // The saved id is matched against preset ids, not list positions, because user ids come
        // from the growing counter.
        int savedPresetId = ((Integer)state.get(SettingKeys.audioPresetId)).intValue();
        if(savedPresetId != -1) {
            for(int index = 0; index < presets.size(); ++index) {
                EqualizerPreset preset = (EqualizerPreset)presets.get(index);
                if(preset.id == savedPresetId) {
                    // selectPreset applies the match, and returning skips the fallback below.
                    selectPreset(preset);
                    return;
                }
            }

           // No preset carries the saved id, for example after it was removed, so id 0, the first
           // built-in, is applied instead.
           selectPresetById(0);
        } else {
        	// A saved id of -1 selects the flat preset without calling applyPreset, so the effect
        	// settings are left as they are.
        	currentPreset = flatPreset;
        }
    }

    /**
     * Searches only from position 10, so built-ins can never be removed; the first user preset
     * with the id is removed and true is returned. Later user presets move down one position, and
     * savePresets then writes each of them to a slot one lower, for example the preset at 12 goes
     * to slot 11.
     */
    public boolean removePreset(int removeId) {
        if(presets.size() > 10) {
        	for(int i = 10; i < presets.size(); i++) {
        		if(((EqualizerPreset)presets.get(i)).id == removeId) {
        			presets.remove(i);
                    return true;
        		}
        	}
        }
        return false;
    }

    public boolean addPreset(EqualizerPreset preset) {
    	boolean added = false;

        // A null preset, or a list already holding 50 entries with the built-ins counted, is
        // rejected and false is returned.
        if(preset != null && presets.size() < 50) 
        {
        	// Any id the caller set is overwritten: with nextPresetId 12 the preset gets id 12 and
        	// the counter becomes 13, so ids of removed presets are not reused.
        	preset.id = nextPresetId;
            presets.add(preset);
            nextPresetId++;
            added = true;
        }

        return added;
    }

    /**
     * Returns the manager's own list, so changes made by the caller alter the stored presets and
     * what savePresets writes.
     */
    public final List getPresets() {
		return presets;
	}
    
    /**
     * Id -1 only marks the flat preset as current, without applying effects. Otherwise each preset
     * with the id is applied and the last one ends up current; an unknown id changes nothing.
     */
    public void selectPresetById(int id) {
    	if(id == -1) {
            currentPreset = flatPreset;
        } else {
            for(int i = 0; i < presets.size(); ++i) {
                if(((EqualizerPreset)presets.get(i)).id == id) {
                    applyPreset((EqualizerPreset) presets.get(i));
                }
            }
        }
    }

    /**
     * Null is ignored; the preset is applied whether or not it is in the list.
     */
    public void selectPreset( EqualizerPreset preset) {
        if(preset != null) {
            applyPreset(preset);
        }
    }

    public EqualizerPreset getCurrentPreset() {
        return currentPreset;
    }

    /**
     * Captures the player's audio effects once, and gives the flat preset id -1 so it matches the
     * -1 selection value checked in loadPresets and selectPresetById.
     */
    public PresetManager(Player player) {
        this.player = player;
        effects = player.audioEffects;
        flatPreset.id = -1;
    }

    /**
     * Only user presets, from position 10 onward, are written, each to slot i with the same key
     * names as loadPresets; the built-ins are rebuilt from builtinPresets on load.
     */
    public void savePresets() {
        EqualizerState state = player.equalizerState;
        if(presets.size() > 10) {
            for(int i = 10; i < presets.size(); ++i) {
                PrefValue nameKey = new PrefValue("PRESET_NAME" + i, "<unknow>");
                PrefValue idKey = new PrefValue("PRESET_ID" + i, 10);
                PrefValue eqEnabledKey = new PrefValue("EQ_ACTIVED" + i, Boolean.valueOf(true));
                PrefValue eqPresetIdKey = new PrefValue("EQ_PRESET_ID" + i, Integer.valueOf(-1));
                PrefValue band1Key = new PrefValue("EQ_BAND1_VALUE" + i, Integer.valueOf(600));
                PrefValue band2Key = new PrefValue("EQ_BAND2_VALUE" + i, Integer.valueOf(0));
                PrefValue band3Key = new PrefValue("EQ_BAND3_VALUE" + i, Integer.valueOf(200));
                PrefValue band4Key = new PrefValue("EQ_BAND4_VALUE" + i, Integer.valueOf(400));
                PrefValue band5Key = new PrefValue("EQ_BAND5_VALUE" + i, Integer.valueOf(100));
                PrefValue sValueKey = new PrefValue("S_Value" + i, Float.valueOf(1.0F));
                PrefValue bbEnabledKey = new PrefValue("BB_ACTIVED" + i, Boolean.valueOf(false));
                PrefValue bbValueKey = new PrefValue("BB_Value" + i, Integer.valueOf(0));
                PrefValue vtEnabledKey = new PrefValue("VT_ACTIVED" + i, Boolean.valueOf(false));
                PrefValue vtValueKey = new PrefValue("VT_Value" + i, Integer.valueOf(0));
                PrefValue reverbEnabledKey = new PrefValue("RV_ACTIVED" + i, Boolean.valueOf(false));
                PrefValue diffusionKey = new PrefValue("DIFFUSION" + i, Integer.valueOf(500));
                PrefValue reverbLevelKey = new PrefValue("REVERB_LVL" + i, Integer.valueOf(2000));
                PrefValue decayTimeKey = new PrefValue("DECAY_TIME" + i, Integer.valueOf(5000));
                PrefValue decayHfRatioKey = new PrefValue("DECAY_HF_RATIO" + i, Integer.valueOf(1000));
                PrefValue reverbDelayKey = new PrefValue("REVERB_DELAY" + i, Integer.valueOf(0));
                PrefValue densityKey = new PrefValue("DENSITY" + i, Integer.valueOf(500));
                PrefValue reflectionDelayKey = new PrefValue("REFLECTION_DELAY" + i, Integer.valueOf(1000));
                PrefValue reflectionLevelKey = new PrefValue("REFLECTION_LVL" + i, Integer.valueOf(0));
                PrefValue roomLevelKey = new PrefValue("ROOM_LVL" + i, Integer.valueOf(0));
                PrefValue roomHfLevelKey = new PrefValue("ROOM_HF_LVL" + i, Integer.valueOf(0));
                EqualizerPreset preset = (EqualizerPreset)presets.get(i);
                state.put(nameKey, preset.name);
                state.put(idKey, Integer.valueOf(preset.id));
                state.put(eqEnabledKey, Boolean.valueOf(preset.eqEnabled));
                state.put(eqPresetIdKey, Integer.valueOf(preset.eqPresetId));
                // Short fields are stored boxed as Integer, which loadPresets turns back into
                // short through the string form.
                state.put(band1Key, Integer.valueOf(preset.bandLevels[0]));
                state.put(band2Key, Integer.valueOf(preset.bandLevels[1]));
                state.put(band3Key, Integer.valueOf(preset.bandLevels[2]));
                state.put(band4Key, Integer.valueOf(preset.bandLevels[3]));
                state.put(band5Key, Integer.valueOf(preset.bandLevels[4]));
                state.put(sValueKey, Float.valueOf(preset.sValue));
                state.put(bbEnabledKey, Boolean.valueOf(preset.bbEnabled));
                state.put(bbValueKey, Integer.valueOf(preset.bbValue));
                state.put(vtEnabledKey, Boolean.valueOf(preset.vtEnabled));
                state.put(vtValueKey, Integer.valueOf(preset.vtValue));
                state.put(reverbEnabledKey, Boolean.valueOf(preset.reverbEnabled));
                state.put(diffusionKey, Integer.valueOf(preset.diffusion));
                state.put(reverbLevelKey, Integer.valueOf(preset.reverbLevel));
                state.put(decayTimeKey, Integer.valueOf(preset.decayTime));
                state.put(decayHfRatioKey, Integer.valueOf(preset.decayHfRatio));
                state.put(reverbDelayKey, Integer.valueOf(preset.reverbDelay));
                state.put(densityKey, Integer.valueOf(preset.density));
                state.put(reflectionDelayKey, Integer.valueOf(preset.reflectionDelay));
                state.put(reflectionLevelKey, Integer.valueOf(preset.reflectionLevel));
                state.put(roomLevelKey, Integer.valueOf(preset.roomLevel));
                state.put(roomHfLevelKey, Integer.valueOf(preset.roomHfLevel));
            }
        }

        // Storing the counter lets ids keep growing across sessions instead of restarting at 10.
        state.put(SettingKeys.lastAudioPresetId, Integer.valueOf(this.nextPresetId));
        state.put(SettingKeys.audioPresetId, Integer.valueOf(currentPreset.id));
        // The count never drops below 10, so the next load always reads every built-in; with 12
        // presets it is 12, and slots 10 and 11 are read back.
        state.put(SettingKeys.numberPreset, Integer.valueOf(Math.max(10, this.presets.size())));
    }
}
