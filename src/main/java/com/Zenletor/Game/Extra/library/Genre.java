package com.Zenletor.Game.Extra.library;

import java.util.List;

/**
 * A genre of the media store; songs is filled on first use.
 */
public class Genre {
    public long id;
    public String name = "";
    public int songCount;
    public List songs;
}
