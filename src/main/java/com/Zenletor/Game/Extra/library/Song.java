package com.Zenletor.Game.Extra.library;

/**
 * selectSong and findById match songs by sourceId. title defaults to "" for the title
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
