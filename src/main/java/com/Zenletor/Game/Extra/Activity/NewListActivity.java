package com.Zenletor.Game.Extra.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.AT.Mp3Player3D.R;
import com.Zenletor.Game.Extra.PlayerService.Player;
import com.Zenletor.Game.Extra.library.Song;
import com.Zenletor.Game.Extra.settings.SettingKeys;
import com.Zenletor.Game.ads.BannerAd;

public class NewListActivity extends FragmentActivity {

    Player player;
    BannerAd adBanner;
    boolean adShown = false;



    public void updateMiniPlayer(Song song) {
        if (song != null) {
            final TextView songTitle = (TextView) this.findViewById(R.id.playsong_title);
            final TextView songArtist = (TextView) this.findViewById(R.id.playsong_artist);
            final ImageView mediaToggle = (ImageView) this.findViewById(R.id.media_button_toggle);
            LinearLayout mediaBox = (LinearLayout) this.findViewById(R.id.media_box_mini);
            songTitle.setSelected(true);
            songTitle.setText(song.title);
            songArtist.setText(song.album);

            player.dispatcher.dispatch(new PlayButtonListener(this, mediaToggle));

            mediaBox.setOnClickListener(new MiniPlayerClickListener(this));
        }
    }


    @Override
    public void onBackPressed() {
        if (adShown) {
            if (adBanner != null) {
                if (adBanner.getShown()) {
                    adBanner.hidePopup(null);
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // To prevent the system from locking a screen after some time out period.
        // This will help keep your application visible to user.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        this.setContentView(R.layout.new_list_activity);

		/*
		 * Initialize a reference to the application context to use
		 * across different activities
		 */
        player = ((Player) this.getApplicationContext());

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        PageAdapter pAdapter = new PageAdapter(this, this);
        pager.setAdapter(pAdapter);



        /**
         * Initialize the AdMob ad banner
         */
        if (player.adsEnabled) {
            LinearLayout AdExLayout = (LinearLayout) this.findViewById(R.id.AdExLayout);
            adBanner = new BannerAd(this, AdExLayout, "ca-app-pub-0000000000000000/0000000000", "ca-app-pub-0000000000000000/1111111111");
            adBanner.loadAd();

            float densityAds = (Float) (player.settings.get(SettingKeys.densityAds));

            if (Math.random() < densityAds) {
                adShown = true;
                adBanner.showPopup(null);
            }

        }

        player.dispatcher.dispatch(new NewListUpdateListener(this));

        pager.setOnPageChangeListener(new PageChangeListener(this, pAdapter));
    }


}
