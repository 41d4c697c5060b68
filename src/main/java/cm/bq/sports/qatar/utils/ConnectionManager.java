/*
 * Checks whether a network is connected, and shows the standard no-connection dialog over the
 * given activity. The two calls are separate, so a caller can check first and show the dialog only
 * on failure.
 */
package cm.bq.sports.qatar.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cm.bq.sports.qatar.R;

public class ConnectionManager {

    private final Activity activity;

    public ConnectionManager(Activity activity) {
        this.activity = activity;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; so does a network that exists but
        // is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public void showErrorDialog() {
        // The OK button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.no_connection_title)
                .setMessage(R.string.no_connection)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}
