/*
 * Hosts a single WebView. The address is read once in onCreate, so the caller must set it before
 * this screen starts, as the map info-window clicks in the tests do.
 */
package com.seldarix.info;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * In-app browser: loads WARTOSCI.przegladarka_adres, with its links routed by MyWebViewClient.
 */
public class przegladarka_www extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.przegladarka_www);

        WebView przegladarka = findViewById(R.id.przegladarka_www);
        przegladarka.getSettings().setJavaScriptEnabled(true);
        przegladarka.setWebViewClient(new MyWebViewClient());
        przegladarka.loadUrl(WARTOSCI.przegladarka_adres);
    }
}
