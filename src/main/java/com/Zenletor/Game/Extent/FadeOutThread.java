/*
 * Lowers the playback engine's volume from 1 to 0 on its own thread, then unbinds the player's
 * dispatcher.
 */
package com.Zenletor.Game.Extent;

import com.Zenletor.Game.Extra.PlayerService.PlaybackController;

class FadeOutThread extends  Thread {
	    final PlaybackController controller;
	    final LoadCompleteListener     owner;
	          FadeOutThread(LoadCompleteListener owner,final PlaybackController controller) {
			     this.owner= owner;
			     this.controller=controller;
			                        }
	/**
	 * Steps of 0.01 with a 1 ms sleep make about 100 steps, so the fade lasts at least a tenth of
	 * a second. An interrupt skips that step's volume change, but the loop goes on.
	 */
	public    void   run   () {for(float volume = 1.0f;
                                   volume        >=    0.0f;
                                   volume        -=   0.01f){try {Thread.sleep(1                                                  );
            controller.getEngineInstance().setVolume(volume,volume);} catch (InterruptedException e) { }}
	                                     owner.activity.getPlayer().dispatcher.unbind();                                }}
