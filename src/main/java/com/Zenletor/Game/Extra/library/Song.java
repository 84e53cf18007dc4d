package com.Zenletor.Game.Extra.library;

/**
 * selectSong matches songs by sourceId, findById by id. title defaults to "" for the title
 * comparator.
 */
public class Song {
    public long sourceId;
    public long id;
    public String title = "";
    public String album;
    public String path;
    public int duration;
    public String artist;
}
