/*
 * Set by LoadCompleteListener as the dispatcher's listener. When run, it releases the player's
 * library, finishes the owner's activity, then ends the process with System.exit.
 */
package com.Zenletor.Game.Extent;

import com.Zenletor.Game.callback.PlaybackCallback;

class ExitAction extends PlaybackCallback {
final LoadCompleteListener     owner;
        ExitAction(LoadCompleteListener owner) {this.owner=owner;                         }
               @Override
               public     void            run( ){System.out .println("Exit!"             );
                              owner.activity .getPlayer().  library.release();
                                owner.activity.finish(   );
                                                System.exit(0);
                                                System.out .println("Bye!");}  
}
