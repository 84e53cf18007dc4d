package com.Zenletor.Game.Extra.library;

import java.util.List;

/**
 * An artist of the media store; songs is filled on first use.
 */
public class Artist {
    public long id;
    public String name = "";
    public int songCount;
    public List songs;
}
