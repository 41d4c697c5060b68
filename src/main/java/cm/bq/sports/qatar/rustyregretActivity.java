/*
 * A screen with an Up arrow in its action bar and two server buttons that share one click handler.
 */
package cm.bq.sports.qatar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Picks harmhandbagActivity.mode: Server 1 sets 1 and Server 2 sets 2, then the channel list opens.
 */
public class rustyregretActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rustyregret);

        // requireNonNull fails at once if the theme gives this screen no action bar, rather than
        // failing later on a null.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like Back, so this screen finishes and the previous one shows again.
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void btnChannels(View view) {
        // Any view other than server_one counts as server 2. The mode is set before the new screen
        // starts.
        harmhandbagActivity.mode = view.getId() == R.id.server_one ? 1 : 2;
        startActivity(new Intent(rustyregretActivity.this, harmhandbagActivity.class));
    }
}
