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

	public abstract void update(float f);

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
	
	public Screen(AndroidGame game,Activity activity,String title) {
		this.game=game;
		this.activity=activity;
		// A null title throws here.
		this.title=new String(title);
		// Captured once, when the screen is built.
		this.extent=game.getExtent();
	}

}
