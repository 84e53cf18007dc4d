package com.Zenletor.Game.Extra.library;

import java.util.List;

/**
 * A playlist of the media store; songs is filled on first use.
 */
public class Playlist {
    public long id;
    public String name = "";
    public int songCount;
    public List songs;
}
