/*
 * Checks AdManager's banner on a set-up GameActivity. Repeated load callbacks add the banner view
 * to AdLayout only once. hideBanner called off the main thread takes effect only after the main
 * looper runs. The banner pauses and resumes with the activity.
 */
package com.Zenletor.Game.ads;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void bannerIsAddedOnceShownOrHiddenOnTheUiThreadAndPausedWithTheGame() throws Exception {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity game = controller.get();
        // Lets the service bind, so the dispatcher's task does not wait past this test.
        idleUntil(() -> game.getPlayer().controller != null);
        final AdManager ads = game.getAdController();

        // The ad service tells the game's listener twice that a banner loaded.
        AdListener listener = ads.adView.getAdListener();
        // Two load callbacks must still leave exactly one child in the layout, and it is the
        // manager's own adView.
        listener.onAdLoaded();
        listener.onAdLoaded();
        LinearLayout adLayout = (LinearLayout) game.findViewById(R.id.AdLayout);
        assertEquals(1, adLayout.getChildCount());
        assertSame(ads.adView, adLayout.getChildAt(0));

        // hideBanner runs on another thread. After join the view is still VISIBLE because the
        // change is posted to the main looper; only idling the looper makes it INVISIBLE.
        Thread render = new Thread(new Runnable() {
            public void run() {
                ads.hideBanner();
            }
        });
        render.start();
        render.join();
        assertEquals(View.VISIBLE, ads.adView.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, ads.adView.getVisibility());
        // Called on the test's main thread, showBanner takes effect without idling.
        ads.showBanner();
        assertEquals(View.VISIBLE, ads.adView.getVisibility());

        // Pausing and resuming through the ActivityController reaches the adView, as isPaused
        // shows.
        controller.pause();
        assertTrue(ads.adView.isPaused());
        controller.resume();
        assertFalse(ads.adView.isPaused());
    }
}
