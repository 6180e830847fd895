package com.seldarix.info;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.SiteServer;

/** Starts the app as its user does, with the site stand-in serving the sample data of stubs/. */
final class App {
    static SiteServer site;

    static MainActivity start(boolean consent) throws IOException {
        if (site == null) site = SiteServer.start(new File("stubs/data"));
        site.requests.clear();
        WARTOSCI.url_trasy_do_wczytania = null;
        WARTOSCI.MojaPozLAT = WARTOSCI.MojaPozLNG = 0;
        WARTOSCI.CoRobicPoZalogowaniu = 0;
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

    /** The map stand-in of the MapView with that id, once it is ready. */
    static GoogleMap map(Activity activity, int id) {
        GoogleMap[] map = new GoogleMap[1];
        waitFor(() -> activity.findViewById(id) != null);
        ((MapView) activity.findViewById(id)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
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
}
