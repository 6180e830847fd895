/*
 * Drives MainActivity's places map as a user would. Each test starts the activity with consent
 * given, waits for the map fragment's GoogleMap, and checks markers, lines, camera and info
 * windows against the sample places and routes of the test site server. A places map reads some
 * static values in WARTOSCI when it is created, so those tests set the values first and then open
 * a second map through the bottom navigation.
 */
package com.seldarix.info;

import static com.seldarix.info.App.*;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The places map opened from MainActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = App.Geocoding.class)
public class PlacesMapTest {
    private MainActivity main;
    private GoogleMap map;

    /** The places map once its places are on it and its camera has stopped. */
    private void openPlacesMap() throws Exception {
        // Consent true keeps the privacy policy screen from starting over MainActivity.
        main = start(true);
        map = map(main, R.id.mapka);
        // This counts hidden markers too, so more than five can exist while shown() finds five
        // visible ones.
        waitFor(() -> map.getMarkers().size() > 5);
        // Lets the opening camera animation end, so camera checks see its final position.
        cameraIdle();
    }

    /** A new places map, opened through the bottom navigation after the first one. */
    private GoogleMap reopenedPlacesMap() {
        GoogleMap first = map(main, R.id.mapka);
        // Any item but the nearby one builds a new places map in MainActivity's listener.
        main.findViewById(R.id.action_favorites).performClick();
        // The maps are compared by identity; a new fragment brings a new GoogleMap.
        waitFor(() -> map(main, R.id.mapka) != first);
        return map(main, R.id.mapka);
    }

    private List<Marker> shown() {
        return map.getMarkers().stream().filter(Marker::isVisible).collect(Collectors.toList());
    }

    private Marker shown(String title) {
        return shown().stream().filter(m -> title.equals(m.getTitle())).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    public void placesBecomeMarkersWithTheirIconsAndLongRoadsMagentaLines() throws Exception {
        // Added before the map loads, so the starred place shows R.drawable.serce; the finally
        // clears the static set, which would otherwise carry into later tests.
        WARTOSCI.MIEJSCA_OZNACZONE_GWIAZDKA.add(13);
        try {
            openPlacesMap();
        } finally {
            WARTOSCI.MIEJSCA_OZNACZONE_GWIAZDKA.clear();
        }
        // start resets the stored position to 0, and with it the camera opens here at zoom 11.
        assertEquals(new LatLng(52.427354, 18.187632), map.getCameraPosition().target);
        assertEquals(11, map.getCameraPosition().zoom, 0);
        // all five, the one without an img attribute among them
        assertEquals(5, shown().size());
        assertEquals(R.drawable.kat1, shown("Zamek Królewski").getIcon().resourceId);
        assertEquals("Parking dla motocykli przy placu", shown("Zamek Królewski").getSnippet());
        assertEquals(R.drawable.kat3, shown("Serpentyny pod Krakowem").getIcon().resourceId);
        assertEquals(R.drawable.serce, shown("Bar u Motocyklisty").getIcon().resourceId);
        assertEquals(R.drawable.kat15, shown("Agroturystyka Podlasie").getIcon().resourceId);

        List<Polyline> roads = map.getPolylines();
        // Two roads are drawn as lines, with 4 and 3 points in that order.
        assertEquals(Arrays.asList(4, 3), roads.stream().map(r -> r.getPoints().size()).collect(Collectors.toList()));
        for (Polyline road : roads) assertEquals(Color.rgb(255, 0, 255), road.getColor());
        assertEquals(new LatLng(49.448, 22.592), roads.get(0).getPoints().get(0));
    }

    @Test
    public void cameraStartsAtTheStoredPosition() throws Exception {
        main = start(true);
        // Set after start, which zeroes it, and before the new map reads it; the camera then opens
        // there at zoom 12 instead of 11.
        WARTOSCI.MojaPozLAT = 50.06;
        WARTOSCI.MojaPozLNG = 19.94;
        map = reopenedPlacesMap();
        cameraIdle();
        assertEquals(new LatLng(50.06, 19.94), map.getCameraPosition().target);
        assertEquals(12, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void placeInfoWindowShowsItsPhotoOrTheNoPreviewImageAndOpensThePlacePage() throws Exception {
        openPlacesMap();
        map.clickMarker(shown("Zamek Królewski"));
        // The click stores the place's id, 11, which shows up again in the page address below.
        assertEquals(11, WARTOSCI.wybrane_miejsce_na_mapie_id);
        View window = map.getShownInfoWindow();
        assertEquals("Zamek Królewski", ((TextView) window.findViewById(R.id.title)).getText().toString());
        assertEquals("Parking dla motocykli przy placu", ((TextView) window.findViewById(R.id.snippet)).getText().toString());
        ImageView photo = window.findViewById(R.id.icon);
        // The photo arrives on another thread, and the image loader's batching needs the looper
        // clock to move, hence waitWithTime.
        waitWithTime(() -> photo.getDrawable() != null);
        assertTrue(site.requests.contains("miejsca.ridersite.example/miejsca/zdjecia/uzytkownikow/zamek.jpg"));

        map.clickInfoWindow();
        started(main, przegladarka_www.class);
        // The user id part stays empty, because no account was stored for this test.
        assertEquals("https://www.moto-opinie.info/android_miejsca2.php?id_miejsca=11&app_userid=", WARTOSCI.przegladarka_adres);

        map.clickMarker(shown("Bar u Motocyklisty"));
        assertEquals("Bar u Motocyklisty", ((TextView) map.getShownInfoWindow().findViewById(R.id.title)).getText().toString());
        // A place without its own photo makes the window ask the site for the no-preview image
        // instead.
        waitWithTime(() -> site.requests.contains("miejsca.ridersite.example/brak_podgladu.jpg") && photo.getDrawable() != null);
    }

    @Test
    public void longClickChoosesAPlaceOnlyWhereTheGeocoderFindsOne() throws Exception {
        openPlacesMap();
        int markers = map.getMarkers().size();
        map.longClick(new LatLng(55.0, 18.0));
        // The geocoder answers with an empty list here, so the long click adds nothing.
        assertEquals(markers, map.getMarkers().size());

        Geocoding.answer = Arrays.asList(address("Kraków", 50.06, 19.94));
        map.longClick(new LatLng(50.06, 19.94));
        map.longClick(new LatLng(50.07, 19.95));
        // Two long clicks leave a single chosen marker, placed at the second click point rather
        // than at the geocoded address.
        assertEquals(markers + 1, map.getMarkers().size());
        assertEquals("Wybrany obiekt", shown("Wybrany obiekt").getTitle());
        assertEquals(new LatLng(50.07, 19.95), shown("Wybrany obiekt").getPosition());
        assertEquals(50.07, WARTOSCI.WybranaNaMapiePozLAT, 0);
        assertEquals(19.95, WARTOSCI.WybranaNaMapiePozLNG, 0);
    }

    /** Picks the item of that title in the toolbar's options menu. */
    private void choose(String title) {
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // performIdentifierAction reaches onOptionsItemSelected as a tap would; the toolbar is
            // the support action bar, so it holds the items from onCreateOptionsMenu.
            if (menu.getItem(i).getTitle().toString().equals(title)) menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
        }
    }

    @Test
    public void menuSearchesAPlaceAndSetsTheMapType() throws Exception {
        openPlacesMap();
        Geocoding.answer = Arrays.asList(address("Zakopane", 49.2992, 19.9496));
        choose("Szukaj miejsca");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.userInput)).setText("Zakopane");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting for the dismissal lets the click's work on the main looper run before the camera
        // is checked.
        waitFor(() -> !dialog.isShowing());
        assertEquals(new LatLng(49.2992, 19.9496), map.getCameraPosition().target);
        assertEquals(15, map.getCameraPosition().zoom, 0);
        assertEquals(", Polska", shown(", Polska").getTitle());

        choose("Mapa terenu");
        assertEquals(GoogleMap.MAP_TYPE_TERRAIN, map.getMapType());
        choose("Mapa satelitarna");
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        choose("Mapa zwykła");
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    @Test
    public void routeFromAnAddressIsDrawnRed() throws Exception {
        main = start(true);
        WARTOSCI.url_trasy_do_wczytania = "https://www.ridersite.example/trasy/trasa.xml";
        map = reopenedPlacesMap();
        // The route comes from the address set before this map was created and is drawn red; the
        // wait covers its fetch.
        waitFor(() -> map.getPolylines().stream().anyMatch(line -> line.getColor() == Color.RED));
        Polyline route = map.getPolylines().stream().filter(line -> line.getColor() == Color.RED).findFirst().get();
        assertEquals(4, route.getPoints().size());
        assertEquals(new LatLng(49.2992, 19.9496), route.getPoints().get(3));
    }
}
