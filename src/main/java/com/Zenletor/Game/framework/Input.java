package com.Zenletor.Game.framework;

/**
 * Marks the game's input handling (AndroidInput).
 */
public interface Input {
}
