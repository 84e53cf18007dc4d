package com.Zenletor.Game.framework;

/**
 * Marks the game's sound backend (AndroidAudio).
 */
public interface Audio {
}
