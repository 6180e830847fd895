/*
 * Opens the rides map from MainActivity with a stored account and checks what it builds from the
 * test site server. Rides become markers with category icons. Riders become markers titled by
 * status, showing an avatar bitmap or a helmet icon. A click on an info window opens the ride or
 * profile page, and a long click sets a meeting point.
 */
package com.seldarix.info;

import static com.seldarix.info.App.*;
import static org.junit.Assert.*;

import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The rides and riders map, opened from MainActivity's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = App.Geocoding.class)
public class RidesMapTest {
    private MainActivity main;
    private GoogleMap map;

    /** Signed in as jan@example.com, the rides map with its two rides and three riders on it. */
    private void openRidesMap() throws Exception {
        // Stored before start, so onCreate reads it as the user id; the riders request carries it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ID_ZALOGOWANEGO_UZYTKOWNIKA", "jan@example.com").commit();
        main = start(true);
        GoogleMap places = map(main, R.id.mapka);
        main.findViewById(R.id.action_nearby).performClick();
        // The nearby item replaces the places map, so mapka now belongs to a new map.
        waitFor(() -> map(main, R.id.mapka) != places);
        map = map(main, R.id.mapka);
        // Some icons come from fetched images, so the looper clock must run until all markers are
        // placed.
        waitWithTime(() -> map.getMarkers().size() == 5);
    }

    private Marker marker(String title) {
        return map.getMarkers().stream().filter(m -> title.equals(m.getTitle())).findFirst().orElseThrow(AssertionError::new);
    }

    @Test
    public void ridesAndRidersBecomeMarkers() throws Exception {
        openRidesMap();
        // czas=teraz and the user id show which lists of rides and riders were requested.
        assertTrue(site.requests.contains("www.ride-portal.example/jazdyXML.php?czas=teraz"));
        assertTrue(site.requests.contains("www.ride-portal.example/osobyXML.php?id=jan@example.com"));
        assertEquals(new LatLng(52.427354, 18.187632), map.getCameraPosition().target);

        Marker ride = marker("Niedzielna jazda nad jeziora");
        assertEquals("Zbiórka przy stacji paliw", ride.getSnippet());
        assertEquals(R.drawable.kat1, ride.getIcon().resourceId);
        assertEquals(R.drawable.kat1, marker("Wypad w Beskidy").getIcon().resourceId);

        Marker ania = marker("Status: Jeżdżę na moto");
        assertEquals("Ania, Yamaha MT-07", ania.getSnippet());
        // This rider's fetched avatar becomes a 150-pixel-wide bitmap, while the rider below shows
        // R.drawable.helmet3.
        assertEquals(150, ania.getIcon().bitmap.getWidth());
        assertTrue(site.requests.contains("www.ride-portal.example/avatars/7.jpg"));
        assertEquals(R.drawable.helmet3, marker("Status: Szukam ludzi do jazdy").getIcon().resourceId);
        assertEquals("Piotr, BMW R 1250 GS", marker("w trasie").getSnippet());
    }

    @Test
    public void infoWindowShowsTheMarkerAndOpensTheRideOrTheProfile() throws Exception {
        openRidesMap();
        map.clickMarker(marker("Wypad w Beskidy"));
        ViewGroup window = (ViewGroup) map.getShownInfoWindow();
        // The window is a ViewGroup whose first child holds the title and whose second holds the
        // snippet.
        assertEquals("Wypad w Beskidy", ((TextView) window.getChildAt(0)).getText().toString());
        assertEquals("Tempo spokojne", ((TextView) window.getChildAt(1)).getText().toString());
        map.clickInfoWindow();
        started(main, przegladarka_www.class);
        // The ride's id, 102, and the signed-in id go into the browser address.
        assertEquals("https://www.ride-portal.example/jazda.php?id=102&app_userid=jan@example.com", WARTOSCI.przegladarka_adres);

        map.clickMarker(marker("Status: Szukam ludzi do jazdy"));
        map.clickInfoWindow();
        started(main, przegladarka_www.class);
        // A rider's marker opens the profile page with the rider's id, 8, instead.
        assertEquals("https://www.ride-portal.example/profil.php?id=8&app_userid=jan@example.com", WARTOSCI.przegladarka_adres);
    }

    @Test
    public void longClickSetsTheMeetingPointWhereTheGeocoderFindsOneAndASecondOneMovesIt() throws Exception {
        openRidesMap();
        map.longClick(new LatLng(55.0, 18.0));
        // With no geocoder answer there is no meeting point, so five markers remain.
        assertEquals(5, map.getMarkers().size());

        Geocoding.answer = Arrays.asList(address("Poznań", 52.4, 16.9));
        map.longClick(new LatLng(52.4, 16.9));
        map.longClick(new LatLng(52.5, 17.0));
        // Two long clicks give one meeting point marker, placed at the second click.
        assertEquals(6, map.getMarkers().size());
        Marker meeting = marker("Punkt zbiórki");
        assertEquals(new LatLng(52.5, 17.0), meeting.getPosition());
        assertEquals("Kliknij w +, aby dodać jazde", meeting.getSnippet());
        // The meeting point has its own static fields, apart from the places map's chosen
        // position.
        assertEquals(52.5, WARTOSCI.WybranaNaMapieJazdaPozLAT, 0);
        assertEquals(17.0, WARTOSCI.WybranaNaMapieJazdaPozLNG, 0);
    }
}
