/*
 * Runs on the UI thread when ScreenUpdateTask fires. It turns the ad loader's bitmap into a
 * drawable and installs it on the home ad view. It then adds a click handler and attaches the
 * blink animation. The view it looks up is kept in screen.homeAd.
 */
package com.Zenletor.Game.player;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.AT.Mp3Player3D.R;

class AdImageRunnable implements Runnable {
  final ScreenUpdateTask owner;

  AdImageRunnable(ScreenUpdateTask owner) {
    this.owner = owner;
  }

  public void run() {
    Bitmap bmp = owner.screen.adLoader.getBitmap();
    BitmapDrawable normal = new BitmapDrawable(owner.game.getResources(), bmp);
    //home ad
    owner.screen.homeAd = (ImageView) owner.game.findViewById(R.id.home_ad);
    owner.screen.homeAd.setImageDrawable(normal);
    owner.screen.homeAd.setOnClickListener(new HomeAdClickListener(this));
    //animation
    Animation fadeIn = AnimationUtils.loadAnimation(owner.game, R.anim.blink);
    owner.screen.homeAd.setAnimation(fadeIn);
  }
}
