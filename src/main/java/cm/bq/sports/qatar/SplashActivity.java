/*
 * Fetches the remote JSON config, parses it into Config.data and starts OneSignal with the app id
 * it holds, then opens stylishpoontangActivity after 800 ms and finishes. The other screens rely
 * on this: their reloadIfMissing check sends them back here whenever Config.data is null. With no
 * network or a failed request the progress bar gives way to a try-again button and the error
 * dialog, and the button repeats the same check and load.
 */
package cm.bq.sports.qatar;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import cm.bq.sports.qatar.utils.ConnectionManager;
import cm.bq.sports.qatar.utils.Data;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

public class SplashActivity extends AppCompatActivity {
    ProgressBar progressBar;
    private Button tryAgainButton;

    private ConnectionManager connectionManager;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tryAgainButton = findViewById(R.id.try_again_button);
        progressBar = findViewById(R.id.animationView);

        connectionManager = new ConnectionManager(this);

        if (connectionManager.isNetworkAvailable()) {
            loadData();
        } else {
            visibilityHandler(true);
            connectionManager.showErrorDialog();
        }

        tryAgainButton.setOnClickListener(view -> {
            // Hiding the button first means it cannot be tapped again while this attempt is
            // running.
            visibilityHandler(false);

            if (connectionManager.isNetworkAvailable()) {
                loadData();
            } else {
                visibilityHandler(true);
                connectionManager.showErrorDialog();
            }
        });

    }

    private void loadData() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, Config.JSON_URL,
                null, response -> {

            // Gson fills Data's fields from matching JSON keys; Config.data must be set before
            // OneSignal and Done run, since the id and every later screen read it.
            Config.data = new Gson().fromJson(String.valueOf(response), Data.class);
            Log.d("TAG_TAG", Config.data.onesignal_id);

            //connection to onesignal sdk

            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
            OneSignal.initWithContext(SplashActivity.this);
            OneSignal.setAppId(Config.data.onesignal_id);

            Done();
        }, volleyError -> {

            visibilityHandler(true);
            connectionManager.showErrorDialog();
        });

        // One queue serves the first load and every retry.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(jsonRequest);
        // Empties the queue's response cache, so a stored copy of the config is not kept for the
        // next retry.
        requestQueue.getCache().clear();
    }

    private void visibilityHandler(boolean visibility) {

        if (visibility) {
            tryAgainButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            tryAgainButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void Done() {
        // The 800 ms delay keeps the splash visible briefly; finish means back from the next
        // screen does not return here.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, stylishpoontangActivity.class));
            finish();
        }, 800);
    }
}
