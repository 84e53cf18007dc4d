package com.Zenletor.Game.Extra.library;

final class FolderNameComparator implements ItemComparator<Folder> {

    /**
     * A null on either side counts as equal; names compare ignoring case.
     */
    @Override
    public int compare(Folder o1, Folder o2) {
        if (o1 == null || o2 == null) {
            return 0;
        }
        return o1.name.compareToIgnoreCase(o2.name);
    }
}
