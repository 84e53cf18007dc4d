/*
 * Orders songs by title ignoring case; a null song on either side compares as equal, and titles
 * must be non-null.
 */
package com.Zenletor.Game.Extra.library;

final class TitleComparator implements ItemComparator<Song> {

    public int compareByTitle(Song o1, Song o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        return o1.title.compareToIgnoreCase(o2.title);
    }

    @Override
    public int compare(Song o1, Song o2) {
        return compareByTitle(o1, o2);
    }
}
