package com.seldarix.info;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.List;

public class MyWebViewClient2 extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Only this exact host stays inside the view. The bare ridersite.example and any other
        // subdomain are sent to an external app.
        if ("www.ridersite.example".equals(Uri.parse(url).getHost()))
        {
            return false;
        }
        else
        {
            // links leaving the site are handed to an external app
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse(url));

            List<ResolveInfo> list =
                    WARTOSCI.KONTEKST.getPackageManager().queryIntentActivities(viewIntent, 0);

            // An empty match list means startActivity would throw, so a toast is shown instead.
            if (list.size() > 0)
            {
                WARTOSCI.KONTEKST.startActivity(viewIntent);
            }
            else
            {
                Toast.makeText(WARTOSCI.KONTEKST, "Brak aplikacji do obsługi tej czynności." , Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true stops the WebView from also loading a URL that was handed to an external
        // app.
        return true;

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // The empty catches let the error page load even if stopping or clearing the view fails.
        try
        {
            view.stopLoading();
        }
        catch(Exception e)
        {
        }

        try
        {
            view.clearView();
        }
        catch(Exception e)
        {
        }

        if(view.canGoBack())
        {
            view.goBack();
        }

        view.loadData("<html><body bgcolor=#000><h2 style='color:#fff'>Błąd podczas próby połączenia z serwerem ridersite. Sprawdź czy jesteś podłączony do sieci i spróbuj ponownie.</h2></body></html>", "text/html; charset=utf-8", "UTF-8");
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
