/*
 * Shutdown request run by the player's dispatcher with its playback controller. It saves shuffle,
 * repeat and, when a song is current, that song's source id into equalizerState. It then sets
 * ExitAction as the dispatcher listener and starts FadeOutThread.
 */
package com.Zenletor.Game.Extent;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;
import com.Zenletor.Game.Extra.PlayerService.PlayerRequest;
import com.Zenletor.Game.Extra.settings.SettingKeys;

class LoadCompleteListener implements 
                                                PlayerRequest {
	final GameActivity     activity;
	        LoadCompleteListener(GameActivity activity            ) {this.activity=activity;}
	@Override   
	public         void  perform(PlaybackController controller) {  
         Thread fadeOutThread = new FadeOutThread(this,controller);
         activity.getPlayer().equalizerState.put   (SettingKeys.randomMode                                      ,  activity.getPlayer( ).library.shuffle);
         activity.getPlayer().equalizerState.put   (SettingKeys.repeatMode                                      ,  activity.getPlayer( ).library.repeat);if(controller.getCurrentSong() != null)
         activity.getPlayer().equalizerState.put   (SettingKeys.currentSongId    ,controller.getCurrentSong( ).sourceId);
         // The listener is set before the fade thread starts, so it is already in place when that
         // thread unbinds the dispatcher.
         activity.getPlayer().dispatcher.setListener(       new   ExitAction(this));
                    fadeOutThread.start   ();                                  }
}
