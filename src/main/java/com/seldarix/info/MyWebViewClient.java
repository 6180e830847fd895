/*
 * Routes link taps inside a WebView by running a chain of host and URL substring tests; the first
 * test that matches wins. Matching URLs are opened externally, sent to the przegladarka_www
 * activity through the static WARTOSCI.przegladarka_adres, copied to the clipboard, or turned into
 * sign-in or nearby-search calls on MainActivity. Any URL that matches none of the tests is loaded
 * in the same view. Activities and toasts use WARTOSCI.KONTEKST, so that field must be set before
 * links are tapped. Load errors replace the page with a fixed message.
 */
package com.seldarix.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.util.List;

public class MyWebViewClient extends WebViewClient {
    Context context;
    // copies the given text to the system clipboard
    private void setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    // true for the ridersite domain and its subdomains
    private static boolean isRiderSiteHost(String host) {
        // The test is an exact match or a dot-prefixed suffix, so "m.ridersite.example" passes
        // while "xridersite.example" fails.
        return host != null && (host.equals("ridersite.example") || host.endsWith(".ridersite.example"));
    }

    /**
     * The substring tests look at the whole URL, query included, so broad tests such as "player",
     * "nw_" or "post.php" also match when those letters appear in a parameter. Every branch
     * returns true, so the WebView never loads a tapped URL on its own; the final branch loads it
     * explicitly.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning false leaves a null URL to the WebView's default handling.
        if (url == null)
        {
            return false;
        }

        if("maps.google.com".equals(Uri.parse(url).getHost()))
        {
            WARTOSCI.KONTEKST.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        }
        else if ("miejsca.ridersite.example".equals(Uri.parse(url).getHost()))
        {
            // The address is handed to przegladarka_www through the static field, not as an Intent
            // extra. It must therefore be set before startActivity.
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_news2.php?action=newsroom&a2=read"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_miejsca2.php?id_miejsca=")
                && isRiderSiteHost(Uri.parse(url).getHost()))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();

            // The match already includes "?id_miejsca=", so appending with "&" keeps the query
            // valid. For example, ...?id_miejsca=7 becomes ...?id_miejsca=7&app_userid=<id>,
            // ending in a bare "app_userid=" when no user is logged in.
            WARTOSCI.przegladarka_adres += "&app_userid=" + WARTOSCI.id_uzytkownika;
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("fb://facewebmodal/f?href="))
        {
            Intent viewIntent =
                    new Intent("android.intent.action.VIEW",
                            Uri.parse(url));

            List<ResolveInfo> list =
                    WARTOSCI.KONTEKST.getPackageManager().queryIntentActivities(viewIntent, 0);

            // startActivity throws ActivityNotFoundException when no app resolves the intent, so
            // the toast is shown instead in that case.
            if (list.size() > 0)
            {
                WARTOSCI.KONTEKST.startActivity(viewIntent);
            }
            else
            {
                Toast.makeText(WARTOSCI.KONTEKST, "Brak aplikacji do obsługi tej czynności." ,Toast.LENGTH_SHORT).show();
            }

            return true;
        }
        else if (Uri.parse(url).toString().contains("android_opinie.php?action=show&id_produktu="))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_wydarzenia.php?id_wydarzenia="))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("wpisandroid.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("player"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("nw_"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_dodajtrase.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_pytania.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_pokaztrase.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("jazda.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("dodaj_pojazd_android.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("dodaj_zdjecie_trasy.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_newposttrasa.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("pokaz_ogloszenie.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("post.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("profil.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("https://sklep.ridersite.example/?v="))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("opinia.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("android_dodajgielda.php"))
        {
            WARTOSCI.przegladarka_adres = Uri.parse(url).toString();
            WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            return true;
        }
        else if (Uri.parse(url).toString().contains("skopiujdoschowka:"))
        {
            Toast.makeText(WARTOSCI.KONTEKST, "Adres URL został skopiowany do schowka.", Toast.LENGTH_SHORT).show();
            // Drops the first 17 characters, the length of "skopiujdoschowka:". A URL that starts
            // with that marker therefore leaves only the text after it on the clipboard.
            setClipboard(WARTOSCI.KONTEKST, Uri.parse(url).toString().substring(17));
            return true;
        }
        else if (Uri.parse(url).toString().contains("akcjadodajogloszenie"))
        {
            // An empty id means no one is logged in: the user gets a toast, and no page opens.
            if(WARTOSCI.id_uzytkownika.compareTo("") == 0)
            {
                Toast.makeText(WARTOSCI.KONTEKST, "Żeby sprzedać motocykl musisz być zalogowany. Kliknij Logowanie/Rejestracja w głównym menu.", Toast.LENGTH_LONG).show();
            }
            else {
                // The tapped URL is ignored here, and the page address is built from the current
                // user id.
                WARTOSCI.przegladarka_adres = "http://miejsca.ridersite.example/android_dodajgielda.php?id_uzytkownika_apki=" + WARTOSCI.id_uzytkownika;
                WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
            }
            return true;
        }
        else if (Uri.parse(url).toString().contains("akcjamotocyklisciobokciebie"))
        {
            // A user who is not logged in is sent to sign-in, with 1 recorded in
            // CoRobicPoZalogowaniu. A logged-in user goes straight to the nearby search.
            if(WARTOSCI.id_uzytkownika.compareTo("") == 0)
            {
                MainActivity.getmInstanceActivity().signIn();
                WARTOSCI.CoRobicPoZalogowaniu = 1;
            }
            else
            {
                MainActivity.getmInstanceActivity().SzukajLudziWPoblizu();
            }
            return true;
        }
        else if (Uri.parse(url).toString().contains("logowaniedoaplikacji"))
        {
            MainActivity.getmInstanceActivity().signIn();
            return true;
        }
        else
        {
            // The URL is loaded explicitly and true is returned, so the view does not also load it
            // by default.
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Stops and clears the current page and steps back in history when possible, then shows an
     * inline error page. The empty catches let the error page load even if one of those calls
     * throws.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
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
