package com.Zenletor.Game.Extra.library;

final class GenreComparator implements ItemComparator<Genre> {

    /**
     * A null on either side counts as equal; names compare ignoring case.
     */
    @Override
    public int compare(Genre o1, Genre o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        return o1.name.compareToIgnoreCase(o2.name);
    }
}
