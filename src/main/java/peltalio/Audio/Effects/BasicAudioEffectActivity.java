/*
 * Builds a settings screen on top of the application's shared effect objects: an equalizer with
 * five bands and presets, a strength multiplier, bass boost, a virtualizer and ten reverb
 * parameters. onCreate takes the effect state from the Player application. bindViews then fills
 * the view fields, and setupControls reads each supported effect's range and current value into
 * its toggle, labels and seekbar and attaches a listener. The listener objects live in their own
 * classes, receive the activity, and reach back into its package-private fields and helpers such
 * as engine, player and the set...ControlsEnabled methods. onPause writes back whichever effects
 * report a change, then the presets and the strength.
 */
package peltalio.Audio.Effects;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.ads.BannerAd;
import com.audio.engine.AudioEngine;

public class BasicAudioEffectActivity extends Activity {

	/**
	 * Turns an absolute effect value into a seekbar position by subtracting the lower end of the
	 * range, because SeekBar progress starts at 0; for example, a level of 300 with a minimum of
	 * -1500 gives 1800.
	 */
	final int toProgress(int abs, int min, int max)
	{
		return abs - min;
	}
	
	final int sum(int p1, int p2, int p3)
	{
		int result = p1 + p2;  
		
		return result;
	}
	
	/**
	 * Shared effect state taken from the Player application in onCreate; when it is null, no views
	 * are bound and no controls are set up.
	 */
	AudioEffects engine; 
	/**
	 * Engine taken from the player's controller; it supplies the strength multiplier, and onPause
	 * stores that value.
	 */
	AudioEngine audioEngine;
	/**
	 * The application object cast to Player; it holds the effects, the preset manager, the
	 * settings map and the ads flag used here.
	 */
	Player player;
	
	/**
	 * Created only when the random ad check in onCreate passes; otherwise it stays null and
	 * onDestroy skips it.
	 */
	private BannerAd bannerAd;
	/**
	 * Becomes true once onCreate has loaded a banner.
	 */
	private boolean adShown = false;
	
	    // Views
	    ToggleButton equalizerToggle;
	    /**
	     * The spinner position is the engine's preset index plus one, as set up in setupControls.
	     */
	    Spinner presetSpinner;
	    /**
	     * Each effect has a left label, a seekbar and a right label; for most effects
	     * setupControls and refreshEqualizerLevels put the current value, not the minimum, into
	     * the left label.
	     */
	    private TextView eqBand1FrequencyLabel;
	    TextView eqBand1MinLabel;
	    private SeekBar eqBand1Seekbar;
	    private TextView eqBand1MaxLabel;
	    private TextView eqBand2FrequencyLabel;
	    TextView eqBand2MinLabel;
	    private SeekBar eqBand2Seekbar;
	    private TextView eqBand2MaxLabel;
	    private TextView eqBand3FrequencyLabel;
	    TextView eqBand3MinLabel;
	    private SeekBar eqBand3Seekbar;
	    private TextView eqBand3MaxLabel;
	    private TextView eqBand4FrequencyLabel;
	    TextView eqBand4MinLabel;
	    private SeekBar eqBand4Seekbar;
	    private TextView eqBand4MaxLabel;
	    private TextView eqBand5FrequencyLabel;
	    TextView eqBand5MinLabel;
	    private SeekBar eqBand5Seekbar;
	    private TextView eqBand5MaxLabel;
	    
	    TextView strengthMinLabel;
	    private SeekBar strengthBand;
	    private TextView strengthMaxLabel;
	    
	    ToggleButton bassBoostToggle;
	    TextView bassBoostMinLabel;
	    private SeekBar bassBoostBand;
	    private TextView bassBoostMaxLabel;
	    
	    ToggleButton virtualizerToggle;
	    TextView virtualizerMinLabel;
	    private SeekBar virtualizerBand;
	    private TextView virtualizerMaxLabel;
	    
	    ToggleButton reverbToggle;
	    TextView reverbDiffusionMinLabel;
	    private SeekBar reverbDiffusionBand;
	    private TextView reverbDiffusionMaxLabel;
	    
	    TextView reverbLevelMinLabel;
	    private SeekBar reverbLevelBand;
	    private TextView reverbLevelMaxLabel;
	
	    TextView reverbDecayTimeMinLabel;
	    private SeekBar reverbDecayTimeBand;
	    private TextView reverbDecayTimeMaxLabel;
	
	    TextView reverbDecayHfRatioMinLabel;
	    private SeekBar reverbDecayHfRatioBand;
	    private TextView reverbDecayHfRatioMaxLabel;
	
	    TextView reverbDelayMinLabel;
	    private SeekBar reverbDelayBand;
	    private TextView reverbDelayMaxLabel;
	
	    TextView reverbDensityMinLabel;
	    private SeekBar reverbDensityBand;
	    private TextView reverbDensityMaxLabel;
	
	    TextView reflectionDelayMinLabel;
	    private SeekBar reflectionDelayBand;
	    private TextView reflectionDelayMaxLabel;
	
	    TextView reflectionLevelMinLabel;
	    private SeekBar reflectionLevelBand;
	    private TextView reflectionLevelMaxLabel;
	
	    TextView roomLevelMinLabel;
	    private SeekBar roomLevelBand;
	    private TextView roomLevelMaxLabel;
	
	    TextView roomHfLevelMinLabel;
	    private SeekBar roomHfLevelBand;
	    private TextView roomHfLevelMaxLabel;
	    
	    Button savePresetButton;
	
	    /**
	     * Looks up every view in the layout set in onCreate. It must run after setContentView and
	     * before setupControls or any helper, because those dereference these fields without null
	     * checks.
	     */
	    private void bindViews() {
	    	
	        equalizerToggle = (ToggleButton) findViewById(R.id.eq_toggle);
	        presetSpinner = (Spinner) findViewById(R.id.eq_presets);
	        eqBand1FrequencyLabel = (TextView) findViewById(R.id.eq_tv_fqz_1);
	        eqBand1MinLabel = (TextView) findViewById(R.id.eq_tv_mindb_1);
	        eqBand1Seekbar = (SeekBar) findViewById(R.id.eq_band_1);
	        eqBand1MaxLabel = (TextView) findViewById(R.id.eq_tv_maxdb_1);
	        eqBand2FrequencyLabel = (TextView) findViewById(R.id.eq_tv_fqz_2);
	        eqBand2MinLabel = (TextView) findViewById(R.id.eq_tv_mindb_2);
	        eqBand2Seekbar = (SeekBar) findViewById(R.id.eq_band_2);
	        eqBand2MaxLabel = (TextView) findViewById(R.id.eq_tv_maxdb_2);
	        eqBand3FrequencyLabel = (TextView) findViewById(R.id.eq_tv_fqz_3);
	        eqBand3MinLabel = (TextView) findViewById(R.id.eq_tv_mindb_3);
	        eqBand3Seekbar = (SeekBar) findViewById(R.id.eq_band_3);
	        eqBand3MaxLabel = (TextView) findViewById(R.id.eq_tv_maxdb_3);
	        eqBand4FrequencyLabel = (TextView) findViewById(R.id.eq_tv_fqz_4);
	        eqBand4MinLabel = (TextView) findViewById(R.id.eq_tv_mindb_4);
	        eqBand4Seekbar = (SeekBar) findViewById(R.id.eq_band_4);
	        eqBand4MaxLabel = (TextView) findViewById(R.id.eq_tv_maxdb_4);
	        eqBand5FrequencyLabel = (TextView) findViewById(R.id.eq_tv_fqz_5);
	        eqBand5MinLabel = (TextView) findViewById(R.id.eq_tv_mindb_5);
	        eqBand5Seekbar = (SeekBar) findViewById(R.id.eq_band_5);
	        eqBand5MaxLabel = (TextView) findViewById(R.id.eq_tv_maxdb_5);

	        strengthMinLabel = (TextView) findViewById(R.id.s_tv_minstr);
	        strengthBand = (SeekBar) findViewById(R.id.s_band);
	        strengthMaxLabel = (TextView) findViewById(R.id.s_tv_maxstr);
	        
	        bassBoostToggle = (ToggleButton) findViewById(R.id.bb_toggle);
	        bassBoostMinLabel = (TextView) findViewById(R.id.bb_tv_minstr);
	        bassBoostBand = (SeekBar) findViewById(R.id.bb_band);
	        bassBoostMaxLabel = (TextView) findViewById(R.id.bb_tv_maxstr);
	
	        virtualizerToggle = (ToggleButton) findViewById(R.id.vt_toggle);
	        virtualizerMinLabel = (TextView) findViewById(R.id.vt_tv_minstr);
	        virtualizerBand = (SeekBar) findViewById(R.id.vt_band);
	        virtualizerMaxLabel = (TextView) findViewById(R.id.vt_tv_maxstr);
	
	        reverbToggle = (ToggleButton) findViewById(R.id.er_toggle);
	        reverbDiffusionMinLabel = (TextView) findViewById(R.id.er_diffusion_tv_minstr);
	        reverbDiffusionBand = (SeekBar) findViewById(R.id.er_diffusion_band);
	        reverbDiffusionMaxLabel = (TextView) findViewById(R.id.er_diffusion_tv_maxstr);
	
	        reverbLevelMinLabel = (TextView) findViewById(R.id.er_reverblevel_tv_minstr);
	        reverbLevelBand = (SeekBar) findViewById(R.id.er_reverblevel_band);
	        reverbLevelMaxLabel = (TextView) findViewById(R.id.er_reverblevel_tv_maxstr);

	        reverbDelayMinLabel = (TextView) findViewById(R.id.er_reverbdelay_tv_minstr);
	        reverbDelayBand = (SeekBar) findViewById(R.id.er_reverbdelay_band);
	        reverbDelayMaxLabel = (TextView) findViewById(R.id.er_reverbdelay_tv_maxstr);
	
	        reverbDecayTimeMinLabel = (TextView) findViewById(R.id.er_decaytime_tv_minstr);
	        reverbDecayTimeBand = (SeekBar) findViewById(R.id.er_decaytime_band);
	        reverbDecayTimeMaxLabel = (TextView) findViewById(R.id.er_decaytime_tv_maxstr);
	
	        reverbDecayHfRatioMinLabel = (TextView) findViewById(R.id.er_decayhfratio_tv_minstr);
	        reverbDecayHfRatioBand = (SeekBar) findViewById(R.id.er_decayhfratio_band);
	        reverbDecayHfRatioMaxLabel = (TextView) findViewById(R.id.er_decayhfratio_tv_maxstr);
	
	        reverbDensityMinLabel = (TextView) findViewById(R.id.er_density_tv_minstr);
	        reverbDensityBand = (SeekBar) findViewById(R.id.er_density_band);
	        reverbDensityMaxLabel = (TextView) findViewById(R.id.er_density_tv_maxstr);
	
	        reflectionDelayMinLabel = (TextView) findViewById(R.id.er_reflectiondelay_tv_minstr);
	        reflectionDelayBand = (SeekBar) findViewById(R.id.er_reflectiondelay_band);
	        reflectionDelayMaxLabel = (TextView) findViewById(R.id.er_reflectiondelay_tv_maxstr);
	
	        reflectionLevelMinLabel = (TextView) findViewById(R.id.er_reflectionlevel_tv_minstr);
	        reflectionLevelBand = (SeekBar) findViewById(R.id.er_reflectionlevel_band);
	        reflectionLevelMaxLabel = (TextView) findViewById(R.id.er_reflectionlevel_tv_maxstr);
	
	        roomLevelMinLabel = (TextView) findViewById(R.id.er_roomlevel_tv_minstr);
	        roomLevelBand = (SeekBar) findViewById(R.id.er_roomlevel_band);
	        roomLevelMaxLabel = (TextView) findViewById(R.id.er_roomlevel_tv_maxstr);
	
	        roomHfLevelMinLabel = (TextView) findViewById(R.id.er_roomhflevel_tv_minstr);
	        roomHfLevelBand = (SeekBar) findViewById(R.id.er_roomhflevel_band);
	        roomHfLevelMaxLabel = (TextView) findViewById(R.id.er_roomhflevel_tv_maxstr);
	        
	        savePresetButton = (Button) findViewById(R.id.btn_save_new_preset);
	    }

  
    /**
     * Method for enabling and disabling Equalizer controls
     */
    final void setEqualizerControlsEnabled(boolean enabled) {
        // Only the spinner and the five band seekbars change here; the toggle's enabled state is
        // set separately by the caller, as setupControls does when the equalizer is unsupported.
        presetSpinner.setEnabled(enabled);
        eqBand1Seekbar.setEnabled(enabled);
        eqBand2Seekbar.setEnabled(enabled);
        eqBand3Seekbar.setEnabled(enabled);
        eqBand4Seekbar.setEnabled(enabled);
        eqBand5Seekbar.setEnabled(enabled);
    }

    /**
     * Convenience method for refreshing equalizer band levels on seekbars and text views.
     */
    final void refreshEqualizerLevels() {
    	int progress;
    	
        // The lower bound is read once and used as the offset for all five bands, matching the
        // offset that setupControls used when it set each seekbar's max.
        final int low = engine.getMinBandLevel();

        int level = engine.getBandLevel(0);
        // Integer division by 100 truncates toward zero, so a level of -1550 shows as "-15 dB".
        // The band's left label gets the current level, and the seekbar gets the level minus the
        // lower bound; for example, level 300 with low -1500 gives progress 1800.
        eqBand1MinLabel.setText(level / 100 + " " + "dB");
        progress = toProgress(level, low, 0);
        eqBand1Seekbar.setProgress(progress);

        level = engine.getBandLevel(1);
        eqBand2MinLabel.setText(level / 100 + " " + "dB");
        progress = toProgress(level, low, 0);
        eqBand2Seekbar.setProgress(progress);

        level = engine.getBandLevel(2);
        eqBand3MinLabel.setText(level / 100 + " " + "dB");
        progress = toProgress(level, low, 0);
        eqBand3Seekbar.setProgress(progress);

        level = engine.getBandLevel(3);
        eqBand4MinLabel.setText(level / 100 + " " + "dB");
        progress = toProgress(level, low, 0);
        eqBand4Seekbar.setProgress(progress);

        level = engine.getBandLevel(4);
        eqBand5MinLabel.setText(level / 100 + " " + "dB");
        progress = toProgress(level, low, 0);
        eqBand5Seekbar.setProgress(progress);

    }

    /**
     * Method for enabling or disabling BassBoost controls
     */
    final void setBassBoostControlsEnabled(boolean enabled) {
        // Only the seekbar is affected; setupControls sets the toggle's state.
        bassBoostBand.setEnabled(enabled);
    }
    
    /**
     * Must run after bindViews. Each effect section first checks support. An unsupported effect
     * gets a disabled toggle and disabled controls but no listener, adapter or range, so its
     * seekbars keep the values from the layout.
     */
    private void setupControls() 
    {
        // Equalizer
        if (!engine.isEqualizerSupported()) {
            equalizerToggle.setEnabled(false);
            setEqualizerControlsEnabled(false);
        } else {
            // Support is known to be true in this branch, so this enables the toggle; the checked
            // state and the band controls then follow whether the equalizer is currently on.
            equalizerToggle.setEnabled(engine.isEqualizerSupported());
            equalizerToggle.setChecked(engine.isEqualizerEnabled());
            setEqualizerControlsEnabled(engine.isEqualizerEnabled());
            // This is a click listener rather than a checked-change listener, so the setChecked
            // call above does not trigger it.
            equalizerToggle.setOnClickListener(new EqualizerToggleListener(this));

            // Preset Spinner; entry 0 holds the name for index -1
            int presetCount = engine.getPresetCount();
            // The array has one more slot than there are presets. With 3 presets it has 4 entries,
            // holding the names for indexes -1, 0, 1 and 2.
            String[] presets = new String[presetCount + 1];
            for (int i = 0; i < presetCount + 1; ++i) {
                presets[i] = engine.getPresetName(i - 1);
            }
            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, presets);
            spinnerArrayAdapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);
            presetSpinner.setAdapter(spinnerArrayAdapter);
            // Adding 1 maps the engine's preset index to a spinner position, so a current preset
            // of -1 selects position 0.
            presetSpinner.setSelection(engine.getCurrentPreset() + 1);
            presetSpinner.setOnItemSelectedListener(new PresetSelectedListener(this));

            // Band Frequencies
            eqBand1FrequencyLabel.setText(
            		engine.getBandFrequency(0) + "Hz");
            eqBand2FrequencyLabel.setText(
            		engine.getBandFrequency(1) + "Hz");
            eqBand3FrequencyLabel.setText(
            		engine.getBandFrequency(2) + "Hz");
            eqBand4FrequencyLabel.setText(
            		engine.getBandFrequency(3) + "Hz");
            eqBand5FrequencyLabel.setText(
            		engine.getBandFrequency(4) + "Hz");

            // Min and Max Band Levels
            final int lowerEqualizerBandLevel = engine.getMinBandLevel();
            // Both bounds are shared by all five bands, and each seekbar's range is their
            // difference; for example, -1500 and 1500 give a max of 3000, where progress 1500
            // means a level of 0.
            final int upperEqualizerBandLevel = engine.getMaxBandLevel();

            // Band 1
            eqBand1Seekbar.setMax(upperEqualizerBandLevel
                    - lowerEqualizerBandLevel);
            // The listener receives the same lower bound that serves as the progress offset here
            // and in refreshEqualizerLevels.
            eqBand1Seekbar.setOnSeekBarChangeListener(new Band1SeekBarListener(this, lowerEqualizerBandLevel));
            // The right label shows the upper bound divided by 100 with a dB suffix, so 1500 shows
            // as "15 dB"; bands 2 to 5 repeat the same setup.
            eqBand1MaxLabel.setText(upperEqualizerBandLevel / 100 + " "
                    + "dB");

            
            // Band 2
            eqBand2Seekbar.setMax(upperEqualizerBandLevel 
                    - lowerEqualizerBandLevel);
            eqBand2Seekbar.setOnSeekBarChangeListener(new Band2SeekBarListener(this, lowerEqualizerBandLevel));
            eqBand2MaxLabel.setText(upperEqualizerBandLevel / 100 + " "
                    + "dB");

            // Band 3
            eqBand3Seekbar.setMax(upperEqualizerBandLevel 
                    - lowerEqualizerBandLevel);
            eqBand3Seekbar.setOnSeekBarChangeListener(new Band3SeekBarListener(this, lowerEqualizerBandLevel));
            eqBand3MaxLabel.setText(upperEqualizerBandLevel / 100 + " "
                    + "dB");

            // Band 4
            eqBand4Seekbar.setMax(upperEqualizerBandLevel 
                    - lowerEqualizerBandLevel);
            eqBand4Seekbar.setOnSeekBarChangeListener(new Band4SeekBarListener(this, lowerEqualizerBandLevel));
            eqBand4MaxLabel.setText(upperEqualizerBandLevel / 100 + " "
                    + "dB");
            
            // Band 5
            eqBand5Seekbar.setMax(upperEqualizerBandLevel 
                    - lowerEqualizerBandLevel);
            eqBand5Seekbar.setOnSeekBarChangeListener(new Band5SeekBarListener(this, lowerEqualizerBandLevel));
            eqBand5MaxLabel.setText(upperEqualizerBandLevel / 100 + " "
                    + "dB");
        }
        
        // Strength multiplier, shown from 0.5 x to 1.5 x
        strengthMinLabel.setText(audioEngine.getStrength() + " " + "x");
        // Progress from 0 to 100 covers strengths from 0.5 to 1.5 in steps of 0.01.
        strengthBand.setMax(100);
        // Scaling by 100 and subtracting 50 maps strength to progress: 1.2 gives 120 - 50 = 70,
        // and 0.5 gives 0. The int cast drops any fraction. The left label set above shows the
        // current strength, not the minimum.
        strengthBand.setProgress((int) (audioEngine.getStrength()*100 - 50));

        
        // The listener is attached after setProgress, so it is not notified of the initial
        // position; the other sections follow the same order.
        strengthBand.setOnSeekBarChangeListener(new StrengthSeekBarListener(this));
        
        // The right label is fixed text for the top of the 0.5 to 1.5 range and is not read from
        // the engine.
        strengthMaxLabel.setText("1.5" + " " + "x");
        
        
        // Bass Boost
        if (!engine.isBassBoostSupported()) {
            bassBoostToggle.setEnabled(false);
            setBassBoostControlsEnabled(false);
        } else {
            // Support is known to be true here, so the toggle is enabled; whether the seekbar can
            // be used follows the effect's current on state.
            bassBoostToggle.setEnabled(true);
            bassBoostToggle.setChecked(engine.isBassBoostEnabled());
            setBassBoostControlsEnabled(engine.isBassBoostEnabled());
            bassBoostToggle.setOnClickListener(new BassBoostToggleListener(this));
            // Bass boost values reach the seekbar unshifted: progress equals the strength and the
            // max equals the engine's maximum, so the range starts at 0. The left label shows the
            // current strength.
            bassBoostMinLabel.setText(engine.getBassBoostStrength() + "");
            bassBoostBand.setMax(engine.getMaxBassBoostStrength());
            bassBoostBand.setProgress(engine.getBassBoostStrength());
            bassBoostBand.setOnSeekBarChangeListener(new BassBoostSeekBarListener(this));
            // The right label shows the engine maximum, which is also the seekbar's top.
            bassBoostMaxLabel.setText(engine.getMaxBassBoostStrength() + "");
        }

        // Virtualizer
        if (!engine.isVirtualizerSupported()) {
            virtualizerToggle.setEnabled(false);
            setVirtualizerControlsEnabled(false);
        } else {
            virtualizerToggle.setEnabled(true);
            virtualizerToggle.setChecked(engine.isVirtualizerEnabled());
            setVirtualizerControlsEnabled(engine.isVirtualizerEnabled());
            virtualizerToggle.setOnClickListener(new VirtualizerToggleListener(this));
            // Same layout as bass boost: the left label holds the current strength, and progress
            // equals the strength with no offset.
            virtualizerMinLabel.setText(engine.getVirtualizerStrength() + "");
            virtualizerBand.setMax(engine.getMaxVirtualizerStrength());
            virtualizerBand.setProgress(engine.getVirtualizerStrength());
            virtualizerBand.setOnSeekBarChangeListener(new VirtualizerSeekBarListener(this));
            virtualizerMaxLabel.setText(engine.getMaxVirtualizerStrength() + "");
        }

        // Reverb
        if (!engine.isReverbSupported()) { // Reverb not supported
            reverbToggle.setEnabled(false);
            setReverbControlsEnabled(false);
        } else { // Reverb supported
        	
            reverbToggle.setEnabled(true);
            reverbToggle.setChecked(engine.isReverbEnabled());
            setReverbControlsEnabled(engine.isReverbEnabled());
            reverbToggle.setOnClickListener(new ReverbToggleListener(this));

            // Each reverb parameter repeats one pattern: read its min and max, show the current
            // value in the left label, set the seekbar max to max - min, set progress to value -
            // min, attach a listener given both bounds, and show max in the right label. For
            // example, a range of -9000 to 0 with a value of -3000 gives max 9000 and progress
            // 6000.
            final int reverbDiffusionMin = engine.getMinDiffusion();
            final int reverbDiffusionMax = engine.getMaxDiffusion();
            reverbDiffusionMinLabel.setText(engine.getDiffusion() + "");
            reverbDiffusionBand.setMax(reverbDiffusionMax - reverbDiffusionMin);
            reverbDiffusionBand.setProgress(toProgress(
                    engine.getDiffusion(),
                    reverbDiffusionMin, reverbDiffusionMax));
            // The listener holds both bounds, the same ones used to build this seekbar's range.
            reverbDiffusionBand.setOnSeekBarChangeListener(new ReverbDiffusionSeekBarListener(this, reverbDiffusionMin, reverbDiffusionMax));
            reverbDiffusionMaxLabel.setText(reverbDiffusionMax + "");
            
            final int reverbLevelMin = engine.getMinReverbLevel();
            final int reverbLevelMax = engine.getMaxReverbLevel();
            reverbLevelMinLabel.setText(engine.getReverbLevel() + "");
            reverbLevelBand.setMax(reverbLevelMax - reverbLevelMin);
            reverbLevelBand.setProgress(toProgress(
                    engine.getReverbLevel(),
                    reverbLevelMin, reverbLevelMax));
            reverbLevelBand.setOnSeekBarChangeListener(new ReverbLevelSeekBarListener(this, reverbLevelMin, reverbLevelMax));
            reverbLevelMaxLabel.setText(reverbLevelMax + "");
            
            final int reverbDecayTimeMin = engine.getMinDecayTime();
            final int reverbDecayTimeMax = engine.getMaxDecayTime();
            reverbDecayTimeMinLabel.setText(engine.getDecayTime() + "");
            reverbDecayTimeBand.setMax(reverbDecayTimeMax - reverbDecayTimeMin);
            reverbDecayTimeBand.setProgress(toProgress(
                    engine.getDecayTime(),
                    reverbDecayTimeMin, reverbDecayTimeMax));
            reverbDecayTimeBand.setOnSeekBarChangeListener(new ReverbDecayTimeSeekBarListener(this, reverbDecayTimeMin, reverbDecayTimeMax));
            reverbDecayTimeMaxLabel.setText(reverbDecayTimeMax + "");
            
            
            
            // The HF ratio uses the same min-offset mapping, and no conversion is done here, so
            // both labels show the engine's raw integers.
            final int reverbDecayHfRatioMin = engine.getMinDecayHfRatio();
            final int reverbDecayHfRatioMax = engine.getMaxDecayHfRatio();
            reverbDecayHfRatioMinLabel.setText(engine.getDecayHfRatio() + "");
            reverbDecayHfRatioBand.setMax(reverbDecayHfRatioMax - reverbDecayHfRatioMin);
            reverbDecayHfRatioBand.setProgress(toProgress(
                    engine.getDecayHfRatio(),
                    reverbDecayHfRatioMin,
                    reverbDecayHfRatioMax));
            reverbDecayHfRatioBand.setOnSeekBarChangeListener(new ReverbDecayHfRatioSeekBarListener(this, reverbDecayHfRatioMin, reverbDecayHfRatioMax));
            reverbDecayHfRatioMaxLabel.setText(reverbDecayHfRatioMax + "");
            
            
            // The order of these sections differs from bindViews, which does not matter because
            // each section touches only its own views.
            final int reverbDelayMin = engine.getMinReverbDelay();
            final int reverbDelayMax = engine.getMaxReverbDelay();
            reverbDelayMinLabel.setText(engine.getReverbDelay() + "");
            reverbDelayBand.setMax(reverbDelayMax - reverbDelayMin);
            reverbDelayBand.setProgress(
                    toProgress(engine.getReverbDelay(),
                    reverbDelayMin, reverbDelayMax));
            reverbDelayBand.setOnSeekBarChangeListener(new ReverbDelaySeekBarListener(this, reverbDelayMin, reverbDelayMax));
            reverbDelayMaxLabel.setText(reverbDelayMax + "");
            
            final int reverbDensityMin = engine.getMinDensity();
            final int reverbDensityMax = engine.getMaxDensity();
            reverbDensityMinLabel.setText(engine.getDensity() + "");
            reverbDensityBand.setMax(reverbDensityMax - reverbDensityMin);
            reverbDensityBand.setProgress(
                    toProgress(engine.getDensity(),
                    reverbDensityMin, reverbDensityMax));
            reverbDensityBand.setOnSeekBarChangeListener(new ReverbDensitySeekBarListener(this, reverbDensityMin, reverbDensityMax));
            reverbDensityMaxLabel.setText(reverbDensityMax + "");
            
            // Reflections delay and level use the engine's reflections getters with the same
            // offset pattern as the reverb parameters above.
            final int reflectionDelayMin = engine.getMinReflectionsDelay();
            final int reflectionDelayMax = engine.getMaxReflectionsDelay();
            reflectionDelayMinLabel.setText(engine.getReflectionsDelay() + "");
            reflectionDelayBand.setMax(reflectionDelayMax - reflectionDelayMin);
            reflectionDelayBand.setProgress(
                    toProgress(engine.getReflectionsDelay(),
                    reflectionDelayMin, reflectionDelayMax));
            reflectionDelayBand.setOnSeekBarChangeListener(new ReflectionDelaySeekBarListener(this, reflectionDelayMin, reflectionDelayMax));
            reflectionDelayMaxLabel.setText(reflectionDelayMax + "");
            
            final int reflectionLevelMin =engine.getMinReflectionsLevel();
            final int reflectionLevelMax = engine.getMaxReflectionsLevel();
            reflectionLevelMinLabel.setText(engine.getReflectionsLevel() + "");
            reflectionLevelBand.setMax(reflectionLevelMax - reflectionLevelMin);
            reflectionLevelBand.setProgress(
                    toProgress(engine.getReflectionsLevel(),
                    reflectionLevelMin, reflectionLevelMax));
            reflectionLevelBand.setOnSeekBarChangeListener(new ReflectionLevelSeekBarListener(this, reflectionLevelMin, reflectionLevelMax));
            reflectionLevelMaxLabel.setText(reflectionLevelMax + "");
            
            final int roomLevelMin = engine.getMinRoomLevel();
            final int roomLevelMax = engine.getMaxRoomLevel();
            roomLevelMinLabel.setText(engine.getRoomLevel() + "");
            roomLevelBand.setMax(roomLevelMax - roomLevelMin);
            roomLevelBand.setProgress(
                    toProgress(engine.getRoomLevel(),
                    roomLevelMin, roomLevelMax));
            roomLevelBand.setOnSeekBarChangeListener(new RoomLevelSeekBarListener(this, roomLevelMin, roomLevelMax));
            roomLevelMaxLabel.setText(roomLevelMax + "");
            
            
            // Room HF level is the last reverb parameter; setReverbControlsEnabled covers all ten
            // seekbars set up in this branch.
            final int roomHfLevelMin = engine.getMinRoomHfLevel();
            final int roomHfLevelMax = engine.getMaxRoomHfLevel();
            roomHfLevelMinLabel.setText(engine.getRoomHfLevel() + "");
            roomHfLevelBand.setMax(roomHfLevelMax - roomHfLevelMin);
            roomHfLevelBand.setProgress(
                    toProgress(engine.getRoomHfLevel(),
                    roomHfLevelMin, roomHfLevelMax));
            roomHfLevelBand.setOnSeekBarChangeListener(new RoomHfLevelSeekBarListener(this, roomHfLevelMin, roomHfLevelMax));
            roomHfLevelMaxLabel.setText(roomHfLevelMax + "");
        }
        
        
        // The save button is wired outside every support check, so the preset dialog can be opened
        // even when the equalizer is unsupported.
        savePresetButton.setOnClickListener(new SavePresetClickListener(this));
    }

  
    
    /**
     * Method for enabling or disabling Virtualizer controls
     */
    final void setVirtualizerControlsEnabled(boolean enabled) {
        // Only the seekbar changes; setupControls handles the toggle's enabled state.
        virtualizerBand.setEnabled(enabled);
    }

    final void showSavePresetDialog() {
    	// A new dialog is built on every call, and this method keeps no reference to it after
    	// showing it.
    	final Dialog dialog = new Dialog(this);
        // The content view must be set before the findViewById calls below, which search this
        // layout.
        dialog.setContentView(R.layout.new_edit_box);
        // The window background is made transparent, so only what the dialog's layout draws is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The back key can dismiss the dialog without either button's listener running.
        dialog.setCancelable(true);
    
        final EditText name = (EditText) dialog.findViewById(R.id.edit);
        TextView tv = (TextView) dialog.findViewById(R.id.box_title);
        tv.setText("Type your preset name:");

        Button bok = (Button) dialog.findViewById(R.id.box_btn_ok);
        // Both button listeners receive the activity, the name field and the dialog; nothing in
        // this method closes the dialog after show().
        bok.setOnClickListener(new PresetNameOkListener(this, name, dialog));

        Button bcancel = (Button) dialog.findViewById(R.id.box_btn_cancel);
        bcancel.setOnClickListener(new PresetNameCancelListener(this, name, dialog));
        dialog.show();
    }

    /**
     * Method for enabling or disabling Reverb controls
     */
    final void setReverbControlsEnabled(boolean enabled) {
        // Covers all ten reverb seekbars; the reverb toggle is not included.
        reverbDiffusionBand.setEnabled(enabled);
        reverbLevelBand.setEnabled(enabled);
        reverbDecayTimeBand.setEnabled(enabled);
        reverbDecayHfRatioBand.setEnabled(enabled);
        reverbDensityBand.setEnabled(enabled);
        reverbDelayBand.setEnabled(enabled);
        reflectionDelayBand.setEnabled(enabled);
        reflectionLevelBand.setEnabled(enabled);
        roomLevelBand.setEnabled(enabled);
        roomHfLevelBand.setEnabled(enabled);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, whose lookups search it.
        setContentView(R.layout.ae_basic_effects_settings);
        
        // The application object must be a Player; otherwise this cast throws ClassCastException.
        player = (Player)getApplication();
        engine = player.audioEffects;
        // This is read whatever the value of engine, and onPause stores its strength whether or
        // not engine is null.
        audioEngine = player.controller.getEngineInstance();
        
        
        // Without an effects object the layout stays on screen, but nothing is bound or wired and
        // no ad is considered.
        if (engine != null) {
        	bindViews();
            setupControls();
            
            Toast.makeText(getApplicationContext(), "Pull down to see more!", Toast.LENGTH_LONG).show();

    	    // The ad density setting is a fraction compared with Math.random(), which returns
    	    // values in [0, 1): 0.25 shows a banner on about a quarter of visits, 0 never shows
    	    // one, and 1 or more always does. The value is unboxed from Float, so the setting must
    	    // be present in the map.
    	    float percentage = (Float)player.equalizerState.get(SettingKeys.densityAds);
    	    
    	    // The random draw happens only when ads are enabled, because && skips the right side
    	    // otherwise.
    	    if(player.adsEnabled && Math.random() < percentage)
    	    {
    		    bannerAd = new BannerAd(this, null, "YOUR_AD_UNIT_ID_1", "YOUR_AD_UNIT_ID_2");
    			bannerAd.loadAd();
    			adShown = true;
    	    }
        }
    }

  
    @Override
    public void onDestroy() {
		// A banner that was never created, or is not shown, is left alone; an open popup is hidden
		// before super.onDestroy runs.
		if (bannerAd != null && bannerAd.getShown())
			bannerAd.hidePopup(null);
		super.onDestroy();
	}
    
    
	@Override
	public void onPause()  
	{
		// Each effect is written back only if it reports a change, so a visit with no edits makes
		// no effect writes; the presets are saved on every pause that has an engine.
		if (engine != null)
		{
			if(engine.isEqualizerChanged())
				engine.saveEqualizer();

			if(engine.isBassBoostChanged())
				engine.saveBassBoost();
			
			if(engine.isVirtualizerChanged())
				engine.saveVirtualizer();
			
			if(engine.isReverbChanged())
				engine.saveReverb();

			// A change here made the current preset -1; saving it keeps the next start from
			// applying the old preset over the saved effects.
			player.presetManager.savePresets();
		}
			

		// Stores the strength under the sBand key on every pause, whether or not engine is null.
		player.equalizerState.put(SettingKeys.sBand, audioEngine.getStrength());  
		
		// super.onPause runs last, after all state has been written.
		super.onPause();
	}
}
