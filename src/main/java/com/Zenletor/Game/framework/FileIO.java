package com.Zenletor.Game.framework;

/**
 * Marks the game's file access (AndroidFileIO).
 */
public interface FileIO {
}
