/*
 * Puts the list into playlist menu mode, then opens the context menu on the list's selected view.
 */
package com.Zenletor.Game.Extra.Activity;

class PlaylistMenuRunnable implements Runnable {

    PlaylistMenuRunnable(final SongsSubList list) {
        this.list = list;
    }
    final SongsSubList list;

    @Override
    public void run() {
        this.list.menuMode = MenuType.PLAYLIST_MENU;
        this.list.selectedView.showContextMenu();
    }
}
