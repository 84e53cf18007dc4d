package com.Zenletor.Game.Extent;

import com.Zenletor.Enginer.GameObjectFactory;
import com.Zenletor.Game.core.GameContext;
import com.Zenletor.Game.core.Screen;

/**
 * Holds the chosen and shown visualizer effects, the game and loading screens, and a title. show
 * only marks the screen active.
 */
public class GameScreen extends GameObjectFactory {
       public          GameScreen  (GameContext context) {super(      context);                 }
/** The effect chosen; the GL thread makes it the shown one (Screen.applyChange). */
public com.Zenletor.Game.Extra.visualizer.VisualizerEffect    chosenEffect;
/** The effect shown: drawn each frame and fed the spectrum. */
public com.Zenletor.Game.Extra.visualizer.VisualizerEffect    shownEffect;
public Screen gameScreen,loadingScreen;                       
public          String          title                   ="";    
protected      boolean          ready                   = false;

   public           void   show    (                   ){setActive(true);}     
}
