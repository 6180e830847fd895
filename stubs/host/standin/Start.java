// The start command (README): the host's part of starting the app on a device, under Robolectric.
// It starts the site stand-in on the sample data in stubs/data, launches MainActivity as the
// launcher would, and the screen that it opens as Android would, lets them run, and prints what
// each screen shows and what the map stand-in holds. It taps nothing and accepts nothing.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.seldarix.info.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        SiteServer site = SiteServer.start(new File("stubs/data"));
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        run(3000);
        File places = new File(main.getFilesDir(), "miejsca");
        System.out.println("== site stand-in answered: " + site.requests);
        System.out.println("== files/miejsca: " + (places.exists() ? places.length() + " bytes" : "missing"));
        show(main);
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            // Android would hand an intent with no component to whatever answers its action (a
            // permission request brings up the system dialog); here it is only printed and nothing
            // answers it.
            if (next.getComponent() == null) {
                System.out.println("== asks the system: " + next.getAction());
                continue;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The new screen is set up while main stays resumed, unlike Android, which pauses the
            // screen underneath when another comes to the front.
            Activity opened = Robolectric.buildActivity(screen, next).setup().get();
            run(500);
            show(opened);
        }
        site.stop();
    }

    /** Lets the app run for the given time: the main looper's clock moves with the real one. */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    private static void show(Activity activity) {
        System.out.println("== screen " + activity.getClass().getSimpleName() + ", title \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        try {
            if (view.getId() != View.NO_ID) line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        } catch (Resources.NotFoundException e) {
            // an id without a name
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view instanceof WebView) line.append(" loads ").append(shadowOf((WebView) view).getLastLoadedUrl());
        System.out.println(line);
        if (view instanceof MapView) {
            ((MapView) view).getMapAsync(map -> print(map, indent + "  "));
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }

    private static void print(GoogleMap map, String indent) {
        System.out.println(indent + "map type " + map.getMapType() + ", camera " + map.getCameraPosition() + ", padding "
                + Arrays.toString(map.getPadding()) + ", my location " + (map.isMyLocationEnabled() ? "shown" : "not shown"));
        for (Marker marker : map.getMarkers()) {
            if (!marker.isVisible()) continue;
            String icon = marker.getIcon() == null ? "default" : marker.getIcon().bitmap != null ? "bitmap"
                    : RuntimeEnvironment.getApplication().getResources().getResourceEntryName(marker.getIcon().resourceId);
            System.out.println(indent + "marker \"" + marker.getTitle() + "\" at " + marker.getPosition() + ", icon " + icon + ": " + marker.getSnippet());
        }
        for (Polyline line : map.getPolylines()) {
            System.out.println(indent + "line of " + line.getPoints().size() + " points, colour #" + Integer.toHexString(line.getColor()));
        }
    }
}
