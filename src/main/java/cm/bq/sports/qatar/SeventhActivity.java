/*
 * Screen with a play/pause toggle, a dots loader, an interstitial and a banner. onCreate checks
 * Config.data, reads the Interstitial_7 and Banner_7 network names, starts loading both ads and
 * shows a self-closing loading dialog before wiring the views. The toggle keeps its state in the
 * image's tag and flips the visible flag for an animated text change, and it also opens a screen
 * chosen by harmhandbagActivity.mode. The start button waits two seconds, shows the interstitial,
 * and opens EighthActivity from the ad's listener.
 */
package cm.bq.sports.qatar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import cm.bq.sports.qatar.adsManager.BannerAds;
import cm.bq.sports.qatar.adsManager.InterstitialAds;

import com.agrawalsuneet.dotsloader.loaders.CircularDotsLoader;

import java.util.Objects;

public class SeventhActivity extends AppCompatActivity {
    ImageView PlayStopImg;
    ViewGroup transitionsContainer;
    /**
     * Starts false and flips on every toggle; the interpolator is picked before the flip and the
     * text visibility after it, so the first press uses FastOutLinearIn and shows the text.
     */
    boolean visible;
    Button ActiveButton;
    CircularDotsLoader circularDotsLoader;
    TextView ActiveText;

    private Dialog loadingDialog;
    private InterstitialAds interstitialAds;
    private BannerAds bannerAds;

    private String inter;
    private String banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Config.reloadIfMissing(this)) {
            return;
        }
        setContentView(R.layout.active_spiffing);

        inter = Config.data.Interstitial_7;
        banner = Config.data.Banner_7;

        loadInter();
        loadBanner();
        loadingDialog();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        circularDotsLoader = findViewById(R.id.CircularLoader);

        transitionsContainer = findViewById(R.id.transitions_container);
        PlayStopImg = transitionsContainer.findViewById(R.id.Play_Arrow);
        // playArrowImage reads this tag, not the drawable, to know the state; starting with
        // ic_pause means the first press takes the ic_pause branch.
        PlayStopImg.setTag(R.drawable.ic_pause);
        ActiveText = transitionsContainer.findViewById(R.id.ActivitTEXT);
        ActiveButton = findViewById(R.id.ActiveButton);
    }

    public void playArrowImage(View view) {
        Integer tag = (Integer) PlayStopImg.getTag();

        TransitionSet set = new TransitionSet()
                .setInterpolator(visible ? new LinearOutSlowInInterpolator()
                        : new FastOutLinearInInterpolator());

        visible = !visible;
        // Both branches open the same screen; they differ only in what they switch to: the
        // ic_pause branch sets the play icon and tag and hides the loader, the ic_play_arrow
        // branch sets the pause icon and tag and shows it, so presses alternate.
        switch (tag) {
            case R.drawable.ic_play_arrow:

                // The value 1 opens another copy of this activity on top of itself; any other
                // value, including the int default 0, goes to EighthActivity.
                if (harmhandbagActivity.mode == 1) {
                    startActivity(new Intent(SeventhActivity.this, SeventhActivity.class));
                } else {
                    startActivity(new Intent(SeventhActivity.this, EighthActivity.class));
                }

                PlayStopImg.setImageResource(R.drawable.ic_pause);
                circularDotsLoader.setVisibility(View.VISIBLE);
                PlayStopImg.setTag(R.drawable.ic_pause);
                TransitionManager.beginDelayedTransition(transitionsContainer, set);
                ActiveText.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
            case R.drawable.ic_pause:

                if (harmhandbagActivity.mode == 1) {
                    startActivity(new Intent(SeventhActivity.this, SeventhActivity.class));
                } else {
                    startActivity(new Intent(SeventhActivity.this, EighthActivity.class));
                }

                PlayStopImg.setImageResource(R.drawable.ic_play_arrow);
                circularDotsLoader.setVisibility(View.GONE);

                PlayStopImg.setTag(R.drawable.ic_play_arrow);
                TransitionManager.beginDelayedTransition(transitionsContainer, set);
                ActiveText.setVisibility(visible ? View.VISIBLE : View.GONE);
                break;
        }
    }

    public void btnStartClick(View view) {
        loadingDialog.show();

        // After the 2000 ms wait the listener is registered before showInterstitial, so it is in
        // place when the ad reports back; only that callback moves on and hides the dialog.
        new Handler().postDelayed(() -> {
            interstitialAds.setOnInterListener(() -> {
                startActivity(new Intent(SeventhActivity.this, EighthActivity.class));

                // This activity is not finished here and stays behind the new screen, so an
                // ironSource banner is released now; a Facebook banner waits for onDestroy.
                destroyBanner();
                loadingDialog.dismiss();
            });
            interstitialAds.showInterstitial(inter);
        }, 2000);
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(SeventhActivity.this);

        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_dialog);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(loadingDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.show();

        // btnStartClick shows this same dialog again later; dismiss only hides it, so reuse works.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 2000);
    }

    private void loadInter() {
        interstitialAds = new InterstitialAds(this, this);
        interstitialAds.loadInter(inter);
    }

    private void loadBanner() {
        bannerAds = new BannerAds(this, SeventhActivity.this);
        bannerAds.loadBanner(banner);
    }

    private void destroyBanner() {
        if (banner.equals(Config.ironSource)) {
            bannerAds.ironSourceAds.destroyIronSource();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Config.facebook.equals(banner)) {
            bannerAds.facebookAds.destroyFacebook();
        }
    }
}
