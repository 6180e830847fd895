/*
 * Shows the privacy policy page in a WebView with JavaScript on and asks the user to accept or
 * decline it. Declining sends the task to the background and ends the process. Accepting stores a
 * true flag under "POLITYKA_PRYWATNOSCI" in the default shared preferences. It then returns result
 * code 5 with the extra "czyzgodanaregulamin" = 1 to the caller and closes this screen.
 */
package com.seldarix.info;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Process;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class PolitykaPrywatnosci extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_polityka_prywatnosci);
        setTitle("POLITYKA PRYWATNOŚCI");


        WebView przegladarka_www_polityka = findViewById(R.id.przegladarka_polityka);
        przegladarka_www_polityka.getSettings().setJavaScriptEnabled(true);
        przegladarka_www_polityka.setWebViewClient(new MyWebViewClient2());

        przegladarka_www_polityka.loadUrl("https://www.ridersite.example/polityka_prywatnosci_apka.html");

        Button przycisk_nieakceptuje = findViewById(R.id.button_politykap_nieakceptuje);
        przycisk_nieakceptuje.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Moves the task out of view first, then kills this process; System.exit runs only
                // if the kill has not yet taken effect.
                moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(1);

            }
        });

        Button przycisk_akceptuje = findViewById(R.id.button_politykap_akceptuje);
        przycisk_akceptuje.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                SharedPreferences.Editor ed = sharedPrefs.edit();
                ed.putBoolean("POLITYKA_PRYWATNOSCI", true);
                // apply() writes to disk in the background, but the in-memory preferences see the
                // flag at once.
                ed.apply();
               Bundle b = new Bundle();
                b.putInt("czyzgodanaregulamin", 1);
                Intent intent = new Intent();
                intent.putExtras(b);
                // Code 5 is a custom value, not RESULT_OK (-1), so the caller must test for 5;
                // setResult has to come before finish() or the result is not delivered.
                setResult(5, intent);

                finish();
                onBackPressed();

            }
        });

    }
}
