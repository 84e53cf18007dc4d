package com.Zenletor.Game.Extra.library;

final class ArtistComparator implements ItemComparator<Artist> {

    /**
     * A null on either side counts as equal; names compare ignoring case.
     */
    @Override
    public int compare(Artist o1, Artist o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        return o1.name.compareToIgnoreCase(o2.name);
    }
}
