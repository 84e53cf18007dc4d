package com.Zenletor.Game.core;

import android.app.Activity;
import android.content.Intent;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extent.GameScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for one screen. Lifecycle hooks are abstract, and the result hooks do nothing by default.
 */
public abstract class Screen {
	public final AndroidGame game;
	public final  Activity activity;
	protected Screen parent=null;
	protected String title="";
	public  GameScreen extent=null;

	/**
	 * Returns the live list, not a copy. restoreState moves its contents into queued directly.
	 */
	public List getItems() {
		return items;
	}

	public abstract void update(float deltaTime);

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	public void onPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		
	}

	public abstract void onKey(String key);

	public List getQueued() {
		return queued;
	}

	public abstract void render(float deltaTime);

	public abstract void onShow();

	public abstract void onHide();

	public abstract void onPause();

	public abstract void onStop();

	private List items=new ArrayList();
	private List queued=new ArrayList();
	/**
	 * Set by onSelect until the GL thread has switched to the chosen effect.
	 */
	volatile boolean effectChosen=false;

	/**
	 * Readies the first screen, which becomes current without setScreen: it gets what setScreen
	 * gives every later one, onShow then one update(0).
	 */
	public void init() {
		onShow();
		update(0);
	}

	/**
	 * The extent's shown effect, already initialised by the caller, is also the chosen one.
	 */
	public void showChange() {
		extent.chosenEffect=extent.shownEffect;
	}

	/**
	 * A visualizer was chosen into extent.chosenEffect. GL calls only work on the GL thread, so the
	 * switch waits for its next frame (applyChange).
	 */
	public void onSelect() {
		effectChosen=true;
	}

	/**
	 * Runs on the GL thread before each frame. After onSelect it releases the effect shown so far,
	 * then initialises the chosen one, shows it and fades it in.
	 */
	public void applyChange() {
		if(!effectChosen)
			return;
		effectChosen=false;
		if(extent.shownEffect!=extent.chosenEffect)
			extent.shownEffect.release();
		extent.chosenEffect.init(game);
		extent.shownEffect=extent.chosenEffect;
		extent.shownEffect.fadeIn();
	}
	
	public Screen(AndroidGame game,Activity activity,String title) {
		this.game=game;
		this.activity=activity;
		// A null title throws here.
		this.title=new String(title);
		// Captured once, when the screen is built.
		this.extent=game.getExtent();
	}

}
