package com.Zenletor.Game.Extra.library;

final class FolderComparator implements ItemComparator<Song> {

    /**
     * Compares directories up to the last '/', so every path must contain one. A directory
     * inside the other sorts first: "/m/x" before "/m"; otherwise, and within one directory, the
     * whole paths decide.
     */
    public int compareByFolder(Song o1, Song o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        String o1Filepath = o1.path.substring(0, o1.path.lastIndexOf("/"));
        String o2Filepath = o2.path.substring(0, o2.path.lastIndexOf("/"));

        if (o1Filepath.startsWith(o2Filepath + "/")) {
            return -1;
        }
        else if (o2Filepath.startsWith(o1Filepath + "/")) {
            return 1;
        }
        return o1.path.compareToIgnoreCase(o2.path);
    }

    @Override
    public int compare(Song o1, Song o2) {
        return compareByFolder(o1, o2);
    }
}
