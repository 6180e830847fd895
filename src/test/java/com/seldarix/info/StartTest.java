/*
 * Robolectric tests that start MainActivity and check the privacy-policy screen, the download of
 * the places file, the location permission, bottom navigation, sign-in through the account chooser
 * and the in-app browser's link routing. The app keeps its state in static WARTOSCI fields and in
 * default preferences, so the tests read those directly, and they set przegladarka_adres or
 * id_uzytkownika before the step that reads them. Asynchronous results are polled with waitFor
 * rather than asserted at once.
 */
package com.seldarix.info;

import static com.seldarix.info.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The start, the privacy screen, the in-app browser, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartOpensPrivacyScreenAndAcceptingReturns5() throws Exception {
        MainActivity main = start(false);
        // On a first start MainActivity opens the privacy screen, and that screen's WebView must
        // already hold the policy page.
        PolitykaPrywatnosci privacy = open(main, PolitykaPrywatnosci.class);
        WebView policy = privacy.findViewById(R.id.przegladarka_polityka);
        assertEquals("https://www.ridersite.example/polityka_prywatnosci_apka.html", shadowOf(policy).getLastLoadedUrl());
        WebViewClient client = shadowOf(policy).getWebViewClient();
        assertTrue(client instanceof MyWebViewClient2);
        assertFalse(client.shouldOverrideUrlLoading(policy, "https://www.ridersite.example/regulamin.html"));
        assertTrue(client.shouldOverrideUrlLoading(policy, "https://example.org/"));
        assertEquals("Brak aplikacji do obsługi tej czynności.", ShadowToast.getTextOfLatestToast());

        // Accepting must give result code 5, finish the screen and store POLITYKA_PRYWATNOSCI.
        privacy.findViewById(R.id.button_politykap_akceptuje).performClick();
        assertEquals(5, shadowOf(privacy).getResultCode());
        assertTrue(privacy.isFinishing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(privacy).getBoolean("POLITYKA_PRYWATNOSCI", false));

        // Once the policy is accepted, a start may still ask the system for things such as
        // permissions, but every queued intent must lack a component, so no app screen opens
        // again.
        MainActivity again = start(true);
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNull(next.getComponent());
        }
    }

    @Test
    public void startFetchesThePlacesFileFromTheSite() throws Exception {
        MainActivity main = start(true);
        File places = new File(main.getFilesDir(), "miejsca");
        // The map is awaited first; the saved file must then equal, byte for byte, what the local
        // site server serves for that host and path.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof mapa);
        assertArrayEquals(Files.readAllBytes(new File("stubs/data/miejsca.ridersite.example/miejscaXML.php").toPath()),
                Files.readAllBytes(places.toPath()));
        // Requests are kept as host/path?query, so this exact entry also shows that no query
        // string was sent.
        assertTrue(site.requests.contains("miejsca.ridersite.example/miejscaXML.php"));
        assertEquals("Mapa miejsc i tras", main.getTitle().toString());
    }

    @Test
    public void askedLocationPermissionOnceGrantedKeepsTheDevicePosition() throws Exception {
        MainActivity main = start(true);
        // Robolectric records requestPermissions as a started intent with this action and never
        // answers it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivity().getAction());
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // The test therefore grants both permissions in the shadow app and delivers the result by
        // hand, with request code 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        main.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(50.06);
        here.setLongitude(19.94);
        // waitFor polls until the fix reaches WARTOSCI; the exact comparisons hold because the
        // doubles are stored as given.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitFor(() -> WARTOSCI.MojaPozLAT == 50.06);
        assertEquals(19.94, WARTOSCI.MojaPozLNG, 0);
        assertTrue(WARTOSCI.PRAWO_DO_ODCZYTU_LOKACJI);
    }

    @Test
    public void bottomNavigationSwitchesBetweenPlacesAndRides() throws Exception {
        MainActivity main = start(true);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof mapa);
        // action_nearby shows the rides screen, titled Jazda..., and action_favorites brings the
        // map back.
        main.findViewById(R.id.action_nearby).performClick();
        ridesShown(main);
        assertEquals("Jazda...", main.getTitle().toString());
        main.findViewById(R.id.action_favorites).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof mapa);
    }

    @Test
    public void signInStoresTheAccountAndRunsThePendingPeopleSearch() throws Exception {
        MainActivity main = start(true);
        WebView page = browser(main, "https://www.ridersite.example/").findViewById(R.id.przegladarka_www);
        // With no one signed in, the people-search link records 1 as the pending action and opens
        // the account chooser.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.ridersite.example/akcjamotocyklisciobokciebie");
        assertEquals(1, WARTOSCI.CoRobicPoZalogowaniu);
        Intent chooser = assertChooserOpened(main);

        // The chosen name becomes both google_id and id_uzytkownika and is saved; the pending
        // action then runs, resets to 0 and shows rides.
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, "jan@example.com"));
        assertEquals("jan@example.com", WARTOSCI.google_id);
        assertEquals("jan@example.com", WARTOSCI.id_uzytkownika);
        assertEquals("jan@example.com", PreferenceManager.getDefaultSharedPreferences(main).getString("ID_ZALOGOWANEGO_UZYTKOWNIKA", ""));
        assertEquals(0, WARTOSCI.CoRobicPoZalogowaniu);
        ridesShown(main);

        // Clearing only the in-memory id shows that a new start restores it from preferences.
        WARTOSCI.id_uzytkownika = "";
        start(true);
        assertEquals("jan@example.com", WARTOSCI.id_uzytkownika);
    }

    /** The in-app browser opened on an address, as the app opens it. */
    private static przegladarka_www browser(MainActivity main, String address) {
        // The browser reads its address from this field, not from the intent, so the field must be
        // set before the start.
        WARTOSCI.przegladarka_adres = address;
        main.startActivity(new Intent(main, przegladarka_www.class));
        return open(main, przegladarka_www.class);
    }

    @Test
    public void browserLoadsTheStoredAddressAndRoutesItsLinks() throws Exception {
        MainActivity main = start(true);
        WebView page = browser(main, "https://www.ridersite.example/start.php").findViewById(R.id.przegladarka_www);
        assertEquals("https://www.ridersite.example/start.php", shadowOf(page).getLastLoadedUrl());
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client instanceof MyWebViewClient);

        // A places-host link returns true, stores its address and queues a new browser screen.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://miejsca.ridersite.example/miejsce.php?id=3"));
        started(main, przegladarka_www.class);
        assertEquals("https://miejsca.ridersite.example/miejsce.php?id=3", WARTOSCI.przegladarka_adres);

        // The link with id_miejsca=7 gains &app_userid=, whose value is empty at this point.
        client.shouldOverrideUrlLoading(page, "https://www.ridersite.example/android_miejsca2.php?id_miejsca=7");
        assertEquals("https://www.ridersite.example/android_miejsca2.php?id_miejsca=7&app_userid=", WARTOSCI.przegladarka_adres);

        // The text after skopiujdoschowka: goes to the clipboard instead of being loaded.
        client.shouldOverrideUrlLoading(page, "skopiujdoschowka:https://www.ridersite.example/m/7");
        assertEquals("https://www.ridersite.example/m/7",
                ((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // Without a signed-in user, the sale action only shows a toast.
        client.shouldOverrideUrlLoading(page, "https://www.ridersite.example/akcjadodajogloszenie");
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Żeby sprzedać motocykl musisz być zalogowany."));

        client.shouldOverrideUrlLoading(page, "fb://facewebmodal/f?href=https://www.facebook.com/x");
        assertEquals("Brak aplikacji do obsługi tej czynności.", ShadowToast.getTextOfLatestToast());

        client.shouldOverrideUrlLoading(page, "https://maps.google.com/?q=49.3,19.9");
        assertEquals("https://maps.google.com/?q=49.3,19.9", shadowOf(main).getNextStartedActivity().getDataString());

        client.shouldOverrideUrlLoading(page, "https://example.org/inna");
        assertEquals("https://example.org/inna", shadowOf(page).getLastLoadedUrl());

        // -8 is WebViewClient.ERROR_TIMEOUT; the client replaces the page with its own error text
        // through loadData.
        client.onReceivedError(page, -8, "timeout", "https://example.org/inna");
        assertTrue(shadowOf(page).getLastLoadData().data.contains("Błąd podczas próby połączenia z serwerem ridersite."));

        client.shouldOverrideUrlLoading(page, "https://www.ridersite.example/logowaniedoaplikacji");
        assertChooserOpened(main);

        // With an id set, the sale action opens android_dodajgielda.php over plain http with that
        // id, and the people-search link shows rides without the chooser.
        WARTOSCI.id_uzytkownika = "jan@example.com";
        client.shouldOverrideUrlLoading(page, "https://www.ridersite.example/akcjadodajogloszenie");
        started(main, przegladarka_www.class);
        assertEquals("http://miejsca.ridersite.example/android_dodajgielda.php?id_uzytkownika_apki=jan@example.com", WARTOSCI.przegladarka_adres);
        client.shouldOverrideUrlLoading(page, "https://www.ridersite.example/akcjamotocyklisciobokciebie");
        ridesShown(main);
    }

    /**
     * The next activity started for result must be the system account chooser; its intent is
     * returned so that a test can answer it.
     */
    private static Intent assertChooserOpened(MainActivity main) {
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("android.accounts.ChooseTypeAndAccountActivity", chooser.getComponent().getClassName());
        return chooser;
    }
}
