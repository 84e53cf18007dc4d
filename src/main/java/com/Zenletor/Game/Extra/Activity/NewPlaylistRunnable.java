package com.Zenletor.Game.Extra.Activity;

class NewPlaylistRunnable implements Runnable {

    NewPlaylistRunnable(final NewListActivity.PageFragment fragment) {
        this.fragment = fragment;
    }
    final NewListActivity.PageFragment fragment;

    @Override
    public void run() {
        // The mode is set before the playlist menu is shown on the view that held the edit menu.
        this.fragment.menuMode = MenuType.PLAYLIST_MENU;
        this.fragment.anchorView.showContextMenu();
    }
}
