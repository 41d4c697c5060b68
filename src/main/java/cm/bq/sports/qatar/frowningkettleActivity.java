/*
 * Counts a circular progress title from 0 to 100 percent over about 22 seconds, then shows an
 * interstitial and moves on to rustyregretActivity. onCreate checks Config.data, reads the slot-4
 * ad network names, loads both ads, shows the self-closing loading dialog and starts the counter,
 * whose subscription sits in a CompositeDisposable that onDestroy disposes. When the counter
 * completes, the title reads Finish, the dialog reopens and, after two seconds, the interstitial's
 * listener starts the next screen and finishes this one.
 */
package cm.bq.sports.qatar;

import android.annotation.SuppressLint;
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
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cm.bq.sports.qatar.adsManager.BannerAds;
import cm.bq.sports.qatar.adsManager.InterstitialAds;

import com.github.pavlospt.CircleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class frowningkettleActivity extends AppCompatActivity {

    private TextView ConnectingText;
    /**
     * Created with the activity, so onDestroy can dispose it even when onCreate returned early
     * through reloadIfMissing.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private CircleView circleView;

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
        setContentView(R.layout.active_meaty);

        inter = Config.data.Interstitial_4;
        banner = Config.data.Banner_4;

        loadInter();
        loadBanner();
        loadingDialog();

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        circleView = findViewById(R.id.progrs);
        ConnectingText = findViewById(R.id.ConnectingText);

        startProgressCounter();
        // The blinking text runs alongside the counter until the screen changes.
        ConnectingText.setAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            destroyBanner();
        }

        return super.onOptionsItemSelected(item);
    }

    private void startProgressCounter() {

        // Emits 101 values, 0 to 100 inclusive: the first after 220 ms, then one every 220 ms, so
        // 100 arrives at 220 + 100 × 220 = 22,220 ms and onComplete follows.
        Observable<Long> value = Observable.intervalRange(0, 101, 220, 220, TimeUnit.MILLISECONDS);
        disposable.add(
                value.subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                                new DisposableObserver<Long>() {
                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onNext(Long aLong) {
                                        // Each tick writes its own count, e.g. 37 becomes "37 %".
                                        circleView.setTitleText(aLong + " %");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }

                                    @SuppressLint("SetTextI18n")
                                    @Override
                                    public void onComplete() {

                                        circleView.setTitleText("Finish");
                                        circleView.setTitleColor(ContextCompat.getColor(
                                                frowningkettleActivity.this, R.color.colorPrimary));

                                        // The dialog was hidden by its own 2000 ms timer long
                                        // before; this reopens the same instance to cover the ad
                                        // wait.
                                        loadingDialog.show();

                                        new Handler().postDelayed(() -> {
                                            // Registered before showInterstitial so the callback
                                            // is ready when the ad finishes; it alone starts the
                                            // next screen.
                                            interstitialAds.setOnInterListener(() -> {
                                                startActivity(new Intent(frowningkettleActivity.this, rustyregretActivity.class));

                                                // Finishing means back from rustyregretActivity
                                                // skips the counter; onDestroy then disposes the
                                                // finished subscription and releases a Facebook
                                                // banner.
                                                finish();
                                                destroyBanner();
                                                loadingDialog.dismiss();
                                            });
                                            interstitialAds.showInterstitial(inter);
                                        }, 2000);

                                    }
                                })
        );
    }

    private void loadingDialog() {

        loadingDialog = new Dialog(frowningkettleActivity.this);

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

        // The dialog is not cancelable, so this timer is what hides it after the first 2000 ms.
        new Handler().postDelayed(() -> loadingDialog.dismiss(), 2000);
    }


    private void loadInter() {
        interstitialAds = new InterstitialAds(this, this);
        interstitialAds.loadInter(inter);
    }

    private void loadBanner() {
        bannerAds = new BannerAds(this, frowningkettleActivity.this);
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
        // Stop the progress timer so it cannot show the dialog on a destroyed activity
        disposable.dispose();
        if (Config.facebook.equals(banner)) {
            bannerAds.facebookAds.destroyFacebook();
        }
    }

}
