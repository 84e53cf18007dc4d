/*
 * Each test builds a GameActivity, waits for the controller, shows a fresh PlayerScreen and clicks
 * its views. It then reads what Robolectric's shadows recorded: started intents, the latest dialog
 * and the latest toast. Some tests reach into the screen's fields (player, adLoader) to change
 * state or swap the loader before checking again.
 */
package com.Zenletor.Game.player;

import static com.Zenletor.Game.Extra.PlayerService.PlayerServiceTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extent.GameActivity;
import com.Zenletor.Game.Extra.loader.AdImageLoader;
import com.Zenletor.Game.Extra.settings.PrefValue;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.Extra.store.Product;
import com.Zenletor.Game.Extra.store.StoreProducts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

/**
 * The player screen's rate, share, facebook, help, remove-ads and home-ad buttons, clicked on
 * the views PlayerScreen wires itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ButtonsTest {
    /**
     * The rate button tries the market URI first and the web page second; the share intent carries
     * the web page as its text.
     */
    private static final String MARKET = "market://details?id=com.AT.Mp3Player3D";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.AT.Mp3Player3D";

    private GameActivity game;
    private PlayerScreen screen;

    @Before
    public void showPlayerScreen() {
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idleUntil(() -> game.getPlayer().controller != null);
        screen = show();
    }

    /**
     * Every call builds a new PlayerScreen that wires the same activity views again; idling lets
     * its posted setup finish before any click.
     */
    private PlayerScreen show() {
        PlayerScreen s = new PlayerScreen(game, game, "PlayerScreen");
        s.onShow();
        idle();
        return s;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity takes the intent off the recorded queue, so each click's intent is
     * read once; it returns null when the click started nothing.
     */
    private Intent click(int id) {
        game.findViewById(id).performClick();
        idle();
        return shadowOf(game).getNextStartedActivity();
    }

    /**
     * With activity checking on, a start succeeds only if something resolves the intent. This
     * registers an ACTION_VIEW handler for exactly that URI, with the package named after the
     * URI's scheme.
     */
    private void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler." + Uri.parse(uri).getScheme();
        info.activityInfo.name = "Viewer";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void shareFacebookAndHelpOpenWhatTheyName() {
        Intent share = click(R.id.btn_media_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(WEB, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("https://www.facebook.com/", click(R.id.btn_media_facebook).getDataString());

        // Help starts nothing and opens a dialog titled Help. Cancel closes it with no start,
        // while OK opens the help link and closes the dialog.
        assertNull(click(R.id.button_help));
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("Help", ((TextView) help.findViewById(R.id.box_title)).getText().toString());
        help.findViewById(R.id.box_btn_cancel).performClick();
        assertFalse(help.isShowing());
        assertNull(shadowOf(game).getNextStartedActivity());

        click(R.id.button_help);
        help = ShadowDialog.getLatestDialog();
        help.findViewById(R.id.box_btn_ok).performClick();
        assertEquals("http://ads.example/", shadowOf(game).getNextStartedActivity().getDataString());
        assertFalse(help.isShowing());
    }

    @Test
    public void rateOpensTheMarketElseTheWebPageElseToasts() {
        // Once unresolvable starts fail, the rate button with no handler only toasts. With just
        // the web handler it opens WEB, and once the market handler exists too, MARKET wins.
        shadowOf(game.getApplication()).checkActivities(true);
        assertNull(click(R.id.btn_rate));
        assertEquals("Could not open Android Market,please install market app!", ShadowToast.getTextOfLatestToast());
        handle(WEB);
        assertEquals(WEB, click(R.id.btn_rate).getDataString());
        handle(MARKET);
        assertEquals(MARKET, click(R.id.btn_rate).getDataString());
    }

    @Test
    public void turnOffAsksToRateUntilRatedIsSaved() throws Exception {
        // Rated is not saved yet, so turning off shows the rate box.
        click(R.id.button_turn_off);
        Dialog rate = ShadowDialog.getLatestDialog();
        assertEquals("Help SampleDev :)", ((TextView) rate.findViewById(R.id.box_title)).getText().toString());
        // OK rates, saves rated and disposes; the main looper is not idled after it, so the exit
        // that dispose posts (ending in System.exit) never runs in this test.
        rate.findViewById(R.id.box_btn_ok).performClick();
        // The market intent and the rated flag arrive through the dispatcher's queued tasks, so
        // those tasks are drained before checking.
        drainDispatcher();
        assertEquals(MARKET, shadowOf(game).getNextStartedActivity().getDataString());
        assertTrue((Boolean) screen.player.equalizerState.get(SettingKeys.rated));

        // The next show reads rated: turning off exits without asking again.
        new PlayerScreen(game, game, "PlayerScreen").onShow();
        game.findViewById(R.id.button_turn_off).performClick();
        drainDispatcher();
        // The latest dialog is still the first rate box, so no second one was shown.
        assertSame(rate, ShadowDialog.getLatestDialog());
    }

    /** Waits until the dispatcher's queued tasks have posted their requests to the main looper. */
    private static void drainDispatcher() throws Exception {
        // execute uses AsyncTask's serial executor, so this empty task completes only after tasks
        // queued before it there. A get that passes ten seconds throws and fails the test.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... none) {
                return null;
            }
        }.execute().get(10, TimeUnit.SECONDS);
    }

    @Test
    public void removeAdsStaysUnpaidUntilTheProductIsUnlocked() {
        View removeAds = game.findViewById(R.id.btn_remove_ads);
        // With no store connection the click only toasts; product 0 stays locked and ads stay on.
        assertTrue(screen.player.adsEnabled);
        click(R.id.btn_remove_ads);
        assertEquals("The store is not available, ads stay on.", ShadowToast.getTextOfLatestToast());
        assertFalse(((Product) screen.player.storeProducts.products.get(0)).unlocked);
        assertTrue(screen.player.adsEnabled);

        // Only the test itself unlocks remove_ads, as a paid purchase would be stored.
        screen.player.equalizerState.put(new PrefValue(StoreProducts.productIds[0], false), true);
        // A new StoreProducts reads the stored unlock, and adsEnabled turns false right away.
        screen.player.storeProducts = new StoreProducts(screen.player);
        assertFalse(screen.player.adsEnabled);
        removeAds.setOnClickListener(null); // the first screen's listener, on the same view
        show();
        // The new screen hides the button and sets no listener; the old listener was cleared
        // first, so hasOnClickListeners reflects only this show.
        assertEquals(View.INVISIBLE, removeAds.getVisibility());
        assertFalse(removeAds.hasOnClickListeners());
    }

    @Test
    public void homeAdShowsItsImageAndLinkOnlyWhenBothArrive() throws Exception {
        // No network here: the screen's own loader fails and the home ad stays empty.
        screen.adLoader.get(60, TimeUnit.SECONDS);
        idle();
        ImageView homeAd = (ImageView) game.findViewById(R.id.home_ad);
        assertNull(homeAd.getDrawable());
        assertFalse(homeAd.hasOnClickListeners());

        // The link file and the launcher PNG from the source tree are handed to a fresh loader as
        // file URIs, so both parts load without a network. The callback is a ScreenUpdateTask for
        // this screen.
        File link = File.createTempFile("link", ".txt");
        FileWriter writer = new FileWriter(link);
        writer.write("https://ads.example/app\n");
        writer.close();
        AdImageLoader loader = new AdImageLoader();
        screen.adLoader = loader;
        loader.callback = new ScreenUpdateTask(screen, game);
        loader.execute(new File("src/main/res/drawable/ic_launcher.png").toURI().toString(), link.toURI().toString())
                .get(60, TimeUnit.SECONDS);
        idle();
        // With both parts present the image is set and animated, and a click opens the link
        // without its trailing newline.
        assertNotNull(homeAd.getDrawable());
        assertNotNull(homeAd.getAnimation());
        homeAd.performClick();
        assertEquals("https://ads.example/app", shadowOf(game).getNextStartedActivity().getDataString());
    }
}
