package com.Zenletor.Game.Extra.library;

import java.util.List;

/**
 * The songs of one directory, built by PlaylistManager.load; name is the shown (cut) name.
 */
public class Folder {
    public String name = "";
    public String path;
    public List<Song> songs;
}
