package com.Zenletor.Game.Extent;

import com.Zenletor.Enginer.GameObjectFactory;
import com.Zenletor.Game.framework.GameContext;
import com.Zenletor.Game.framework.Screen;

/**
 * Holds the sound and music visualizer effects, the game and loading screens, and a title. show
 * only marks the screen active.
 */
public class GameScreen extends GameObjectFactory {
       public          GameScreen  (GameContext context) {super(      context);                 }
public com.Zenletor.Game.Extra.visualizer.VisualizerEffect    soundBank;
public com.Zenletor.Game.Extra.visualizer.VisualizerEffect    musicBank;
public Screen gameScreen,loadingScreen;                       
public          String          title                   ="";    
protected      boolean          ready                   = false;

   public           void   show    (                   ){setActive(true);}     
}
