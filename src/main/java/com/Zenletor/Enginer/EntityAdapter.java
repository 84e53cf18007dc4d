/*
 * Playback callback tied to one entity, which uses it as its animator.
 */
package com.Zenletor.Enginer;

import com.Zenletor.Game.callback.PlaybackCallback;

class EntityAdapter extends PlaybackCallback 
{
	final GameEntity entity;
	
	EntityAdapter(GameEntity entity){
		super();
		this.entity = entity;
	}

}
