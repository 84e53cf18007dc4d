/*
 * Closes the soft keyboard when the library's ViewPager settles on another page. Scroll callbacks
 * are ignored.
 */
package com.Zenletor.Game.Extra.Activity;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the keyboard of the page being left when another page is selected.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    PageChangeListener(final NewListActivity activity, final PageAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
    final NewListActivity activity;
    final PageAdapter adapter;

    @Override
    public void onPageSelected(int position) {
        // The decor view's token stands for the whole window, so the keyboard closes whichever
        // view had focus.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 sets no HIDE_IMPLICIT_ONLY restriction, so the keyboard is hidden even if the
        // user opened it explicitly.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
