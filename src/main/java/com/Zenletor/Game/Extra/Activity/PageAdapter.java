package com.Zenletor.Game.Extra.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.Zenletor.Game.Extra.PlayerService.Player;

/**
 * The six library pages, types 1 to 6: songs, folders, artists, albums, genres, playlists. It also
 * carries the item last long-pressed on any page.
 */
public class PageAdapter extends FragmentPagerAdapter {

    static final String[] TITLES = {"Songs", "Folders", "Artists", "Albums", "Genres", "Playlists"};
    final NewListActivity activity;
    Object item = null;

    PageAdapter(final NewListActivity activity, final FragmentActivity host) {
        super(host.getSupportFragmentManager());
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return new NewListActivity.PageFragment(activity, (Player) activity.getApplicationContext(),
                position + 1, TITLES[position], this);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
