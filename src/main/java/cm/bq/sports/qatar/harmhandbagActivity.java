/*
 * Lists ten fixed channel labels in a RecyclerView through ImageAdapter, with a banner and
 * interstitial whose network names come from Config.data's slot 6. Picking any item shows the
 * loading dialog, waits two seconds and shows the interstitial; its listener opens
 * SeventhActivity, releases an ironSource banner and hides the dialog. The public static mode
 * field is read by SeventhActivity to choose where its toggle leads.
 */
package cm.bq.sports.qatar;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cm.bq.sports.qatar.adsManager.BannerAds;
import cm.bq.sports.qatar.adsManager.InterstitialAds;
import cm.bq.sports.qatar.utils.ImageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class harmhandbagActivity extends AppCompatActivity {

    // Read by SeventhActivity: 1 reopens SeventhActivity, anything else opens EighthActivity
    public static int mode;

    private Dialog loadingDialog;
    private InterstitialAds interstitialAds;
    private BannerAds bannerAds;

    private String inter;
    private String banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView and every Config.data read; on true the activity is already
        // finishing.
        if (Config.reloadIfMissing(this)) {
            return;
        }
        setContentView(R.layout.activity_ci_entertaining);

        inter = Config.data.Interstitial_6;
        banner = Config.data.Banner_6;

        loadInter();
        loadBanner();
        loadingDialog();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        // The labels are fixed in code; the adapter's callback takes no arguments and ignores
        // which item was chosen, so every item leads down the same ad-then-SeventhActivity path.
        List<String> channels = new ArrayList();
        channels.add("Channel (244P)");
        channels.add("Channel (360P)");
        channels.add("Channel (720P)");
        channels.add("Channel (1080P)");
        channels.add("Channel MAX1");
        channels.add("Channel MAX2");
        channels.add("Channel MAX3");
        channels.add("Channel MAX4");
        channels.add("Channel MAX5");
        channels.add("Channel MAXHD");

        ImageAdapter adapter = new ImageAdapter(channels, () -> {

            loadingDialog.show();

            // The non-cancelable dialog covers the two-second wait; the listener is set before
            // showInterstitial so it is ready when the ad finishes.
            new Handler().postDelayed(() -> {
                interstitialAds.setOnInterListener(() -> {
                    startActivity(new Intent(harmhandbagActivity.this, SeventhActivity.class));

                    destroyBanner();
                    loadingDialog.dismiss();
                });

                interstitialAds.showInterstitial(inter);
            }, 2000);

        });
        RecyclerView recyclerView = findViewById(R.id.Gridviewchan);
        // Tells RecyclerView that adapter changes will not alter its own size, so it can skip
        // re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaves this screen, then releases an ironSource banner in the same call; a Facebook
            // banner is released in onDestroy instead.
            this.onBackPressed();
            destroyBanner();
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(harmhandbagActivity.this);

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

        // This timer hides the first showing; item clicks later show the same dialog again.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 2000);
    }

    private void loadInter() {
        interstitialAds = new InterstitialAds(this, this);
        interstitialAds.loadInter(inter);
    }

    private void loadBanner() {
        bannerAds = new BannerAds(this, harmhandbagActivity.this);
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
