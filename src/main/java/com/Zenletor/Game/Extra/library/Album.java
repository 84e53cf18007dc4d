package com.Zenletor.Game.Extra.library;

import java.util.List;

/**
 * An album of the media store; songs is filled on first use.
 */
public class Album {
    public long id;
    public String name = "";
    public int songCount;
    public String artPath;
    public List songs;
}
