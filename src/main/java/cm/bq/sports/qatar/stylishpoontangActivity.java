package cm.bq.sports.qatar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * First screen after the splash: its Start button opens frowningkettleActivity. It asks for no ads.
 */
public class stylishpoontangActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylishpoontang);
    }

    public void btnStart(View view) {
        startActivity(new Intent(stylishpoontangActivity.this, frowningkettleActivity.class));
    }
}
