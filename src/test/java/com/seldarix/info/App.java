package com.seldarix.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import standin.SiteServer;

/** Starts the app as its user does, with the site stand-in serving the sample data of stubs/. */
public final class App {
    static SiteServer site;

    static MainActivity start(boolean consent) throws IOException {
        if (site == null) site = SiteServer.start(new File("stubs/data"));
        site.requests.clear();
        site.uploads.clear();
        Glide.tearDown();
        // one external storage, with Download in it, as on a device
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        WARTOSCI.url_trasy_do_wczytania = null;
        WARTOSCI.MojaPozLAT = WARTOSCI.MojaPozLNG = 0;
        WARTOSCI.CoRobicPoZalogowaniu = 0;
        Geocoding.answer = new ArrayList<>();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("POLITYKA_PRYWATNOSCI", consent).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper's due tasks until done, while the app's other threads work. */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("waited in vain");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits while the main looper's clock runs too, as Picasso's and Glide's batching needs. */
    static void waitWithTime(BooleanSupplier done) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** The map stand-in of the MapView with that id, once it is ready. */
    static GoogleMap map(Activity activity, int id) {
        GoogleMap[] map = new GoogleMap[1];
        waitFor(() -> activity.findViewById(id) != null);
        ((MapView) activity.findViewById(id)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    /** Waits for the rides map and the end of its loading, so that no loading outlives the test. */
    static void ridesShown(MainActivity main) {
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.mainFrame) instanceof jazdy);
        map(main, R.id.mapka);
        // AsyncTask.execute runs its tasks one after another, so this one ends after the map's loading
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        waitFor(after::isDone);
    }

    /** Lets the camera's animations end, which ends in the camera-idle listener. */
    static void cameraIdle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The next screen that the activity started of that class, skipping others. */
    static Intent started(Activity from, Class<?> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** Opens the next started screen of that class, as Android would. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    /** The device's geocoder, answering what a test gives it. */
    @Implements(Geocoder.class)
    public static class Geocoding {
        static List<Address> answer;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return answer;
        }

        @Implementation
        protected List<Address> getFromLocationName(String locationName, int maxResults) {
            return answer;
        }
    }

    static Address address(String locality, double latitude, double longitude) {
        Address address = new Address(java.util.Locale.getDefault());
        address.setLocality(locality);
        address.setCountryName("Polska");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }
}
