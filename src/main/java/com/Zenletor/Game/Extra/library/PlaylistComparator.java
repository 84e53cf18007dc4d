package com.Zenletor.Game.Extra.library;

final class PlaylistComparator implements ItemComparator<Playlist> {

    /**
     * A null on either side counts as equal; names compare ignoring case, so the
     * "\0Now Playing..." list (its NUL is the lowest char) sorts first.
     */
    @Override
    public int compare(Playlist o1, Playlist o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        return o1.name.compareToIgnoreCase(o2.name);
    }
}
