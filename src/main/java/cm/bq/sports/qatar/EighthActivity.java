/*
 * Shows a closing screen with a banner ad and a rate button that opens this app's store listing.
 * onCreate checks Config.data first, then reads the Banner_8 network name, loads the banner and
 * shows a loading dialog that closes itself. That network name decides teardown: an ironSource
 * banner is released when the up arrow is pressed, a Facebook banner when the activity is
 * destroyed.
 */
package cm.bq.sports.qatar;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cm.bq.sports.qatar.adsManager.BannerAds;

import java.util.Objects;

public class EighthActivity extends AppCompatActivity {

    private Dialog loadingDialog;
    private BannerAds bannerAds;

    private String banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView and any read of Config.data; when it returns true the
        // activity is already finishing and nothing below may run.
        if (Config.reloadIfMissing(this)) {
            return;
        }
        setContentView(R.layout.activity_omenesid);

        // A network name, compared against Config.ironSource and Config.facebook in destroyBanner
        // and onDestroy.
        banner = Config.data.Banner_8;

        loadBanner();
        loadingDialog();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            destroyBanner();
        }

        return super.onOptionsItemSelected(item);
    }

    public void btnStar(View view) {
        // Tries the market: scheme first; when no installed app handles it,
        // ActivityNotFoundException sends the same package id to the web store page.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName())));
        }
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(EighthActivity.this);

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

        // The dialog is not cancelable, so this 2000 ms timer is what closes it, whatever the
        // banner load does.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 2000);
    }

    private void loadBanner() {
        bannerAds = new BannerAds(this, EighthActivity.this);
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
        // Constant-first equals skips this when banner was never set, as when reloadIfMissing
        // returned early.
        if (Config.facebook.equals(banner)) {
            bannerAds.facebookAds.destroyFacebook();
        }
    }
}
