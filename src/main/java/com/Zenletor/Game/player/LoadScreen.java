/*
 * Shows a fading logo while the player starts, then loads the music library and visualizer scene
 * and hands over to the PlayerScreen. render raises the overlay alpha each frame. Once the overlay
 * is opaque, render either asks for permissions, with PermissionCallback calling loadData later,
 * or calls loadData at once. loadData prepares the extent and its effect and starts LoadThread,
 * which fades the overlay back out and switches screens. Each start also shows one rotating tip
 * and saves the index of the next one.
 */
package com.Zenletor.Game.player;

import android.app.Activity;
import android.widget.Toast;

import com.Zenletor.Enginer.AndroidGame;
import com.Zenletor.Game.Extra.Activity.PermissionRequestActivity;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.core.Screen;
import com.Zenletor.Game.graphics.LogoSprite;

public class LoadScreen extends Screen {
    LogoSprite fadeOverlay;
    /**
     * Set by onShow and cleared on the first frame that sees a full overlay, so loading starts
     * only once per show.
     */
    private boolean fadeInPending = true;
    private final int requestCode = 1994;
    public int tipCount = 5;
    /**
     * Sized by tipCount; all five slots are filled below and the tip rotation wraps at
     * that length.
     */
    public String[] tips = new String[tipCount];
    private int tipIndex;

    public LoadScreen(AndroidGame game, Activity activity, String name) {
        super(game, activity, name);

        fadeOverlay = new LogoSprite(game, this, 0.0f, 0.0f, 1);
        fadeOverlay.alpha = 0.0f;

        if (game.isPhysicsEnabled()) {
            game.getEngine().getDebugDraw().setCamera(0, 0, 100);
            game.getEngine().getWorld().setGravity(new org.jbox2d.common.Vec2(0, -9.8f));
        }

        tips[3] = "Dont press next or back song too fast,it will go crash! ";
        tips[1] = "You are using my product for free,so it will appear some ads!";
        tips[4] = "Join my facebook to tell me the problem of this app.bugs,your feelling" +
                " or may be your ideas about new update that you want to see! ^.^.Have" +
                " nice day!";
        tips[2] = "If you cant pause or exit application plz send me an email!Thanks you.";
        tips[0] = "It's it the test reborn version,if you got any crash plz let me know.";

        if (game.getPlayer().adsEnabled) {
            game.getAdController().resumeAd();
        }

        // show the next tip in turn and remember which one comes after it
        tipIndex = (Integer) game.getPlayer().equalizerState.get(SettingKeys.indexTip);
        tipIndex = Math.max(tipIndex, 0);
        tipIndex %= tipCount;
        game.showToast(tips[tipIndex], Toast.LENGTH_LONG);
        tipIndex++;
        game.getPlayer().equalizerState.put(SettingKeys.indexTip, tipIndex);
    }

    /**
     * 加载数据
     */
    final void loadData() {
        System.out.println("load data");


        //scan audio file
        if (!game.getExtent().isActive()) {
            // A failed load only posts the missing-tracks dialog to the UI thread, and loading
            // goes on without tracks.
            try {
                if (!game.getPlayer().library.isLoaded())
                    game.getPlayer().library.load();
            } catch (final Exception exc) {
                //warning there is no tracks found in music folder on sd card
                game.runOnUiThread(new MissingTracksDialogRunnable(this));
            }

            //load objects
            extent.shownEffect = new LoadScreenListener(this);
            // The do-nothing LoadScreenListener set just before serves as the effect while the
            // extent is shown, until the selected visualizer replaces it below.
            game.getExtent().show();
            extent = game.getExtent();

            //init scene
            extent.gameScreen = new PlayerScreen(game, game, "GameScreen");
            //select visulization
            extent.shownEffect = game.getPlayer().visualizerManager.getSelected().effect;
            extent.shownEffect.init(game);
        } else {
            extent.shownEffect.release();
            extent.shownEffect = extent.chosenEffect;
            extent.shownEffect.init(game);
        }

        game.getExtent().gameScreen.showChange();

        // LoadThread runs the fade-out and screen switch on its own thread, so render returns
        // while it runs.
        new LoadThread(this).start();

        System.out.println("load data next");
    }

    @Override
    public void update(float deltaTime) {
    }

    @Override
    public void onKey(String key) {
    }

    @Override
    public void render(float deltaTime) {

        fadeOverlay.updateAndDraw(game, deltaTime);

        // Adding 0.1 per frame makes the overlay opaque after about ten frames. The else branch
        // then acts once, because fadeInPending is cleared there.
        if (fadeOverlay.alpha < 1.0f) {

            if (fadeInPending)
                fadeOverlay.alpha += 0.1f;
        } else {
            if (fadeInPending) {

                fadeInPending = false;
                if (!PermissionRequestActivity.hasPermissions(game)) {
                    PermissionRequestActivity.launchWithPermissions(game, game.getIntent());
                    PermissionRequestActivity.setCallback(new PermissionCallback(this));
                } else {
                    loadData();
                }
            }
        }
    }

    @Override
    public void onShow() {
        fadeOverlay.alpha = 0.0f;
        fadeInPending = true;
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }
}
