package com.Zenletor.Game.framework;

/**
 * A loaded image a sprite may keep. Sprites draw through their regionId.
 */
public interface Texture {
}
