/*
 * Opens MojeZapisaneTrasy from MainActivity's menu over GPX files written to the Download folder.
 * It checks the list, the track drawn for a tapped file, the error toast for unreadable files, and
 * the upload button's checks and results. The upload runs off the main thread, so the tests wait
 * for the screen to finish before reading the uploads the site server received and the result it
 * returned.
 */
package com.seldarix.info;

import static com.seldarix.info.App.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Saved routes, opened from MainActivity's menu. */
@RunWith(RobolectricTestRunner.class)
public class SavedRoutesTest {
    /**
     * Three points; the camera target expected later, 49.2 and 22.4, is the middle of their
     * ranges, (49.0 + 49.4) / 2 and (22.0 + 22.8) / 2.
     */
    private static final String TRACK = "<gpx><trk><trkseg><trkpt lat=\"49.0\" lon=\"22.0\"/><trkpt lat=\"49.4\" lon=\"22.6\"/>"
            + "<trkpt lat=\"49.2\" lon=\"22.8\"/></trkseg></trk></gpx>";
    private MojeZapisaneTrasy screen;
    private ListView list;
    private GoogleMap map;

    /** The saved routes screen over two GPX files, a damaged one and a folder, opened from the menu. */
    private void openSavedRoutes(String user) throws Exception {
        MainActivity main = startAs(user);
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Rider Site");
        // The Obrazy folder exists too, yet the list counts three entries, so folders are left
        // out.
        new File(folder, "Obrazy").mkdirs();
        Files.write(new File(folder, "bieszczady.gpx").toPath(), TRACK.getBytes());
        Files.write(new File(folder, "pusty.gpx").toPath(), "<gpx></gpx>".getBytes());
        // The second point lacks lon, which the screen reports as a damaged file.
        Files.write(new File(folder, "uszkodzony.gpx").toPath(), "<gpx><trk><trkseg><trkpt lat=\"49.0\" lon=\"22.0\"/><trkpt lat=\"49.4\"/></trkseg></trk></gpx>".getBytes());
        openFromMenu(main);
    }

    private MainActivity startAs(String user) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("ID_ZALOGOWANEGO_UZYTKOWNIKA", user).commit();
        return start(true);
    }

    private void openFromMenu(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_mojetrasy);
        // MainActivity uses request code 4 for this screen.
        assertEquals(4, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        screen = open(main, MojeZapisaneTrasy.class);
        list = screen.findViewById(R.id.listazapisanychtras);
        map = map(screen, R.id.map);
    }

    private void tap(String file) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The adapter's rows are file names; the row's position i is passed as both position
            // and id.
            if (list.getAdapter().getItem(i).equals(file)) list.performItemClick(null, i, i);
        }
    }

    private void upload() {
        screen.findViewById(R.id.przyciskdodajtrasedoprofilu).performClick();
    }

    @Test
    public void listsTheGpxFilesAndDrawsTheTappedTrack() throws Exception {
        openSavedRoutes("");
        assertEquals(3, list.getAdapter().getCount());
        tap("bieszczady.gpx");
        Polyline track = map.getPolylines().get(0);
        assertEquals(Color.rgb(255, 0, 255), track.getColor());
        assertEquals(new LatLng(49.4, 22.6), track.getPoints().get(1));
        assertEquals(new LatLng(49.2, 22.4), map.getCameraPosition().target);

        String damaged = "Błąd. Prawdopodobnie uszkodzony plik lub nieobsługiwany format. Dozwolone pliki w formacie .GPX.";
        tap("uszkodzony.gpx");
        // A bad file clears the track already drawn, and each bad tap shows exactly one toast, as
        // the counts 1 and 2 show.
        assertTrue(map.getPolylines().isEmpty());
        assertEquals(damaged, ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        tap("pusty.gpx");
        assertTrue(map.getPolylines().isEmpty());
        assertEquals(damaged, ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void aFileInPlaceOfTheFolderGivesAnEmptyList() throws Exception {
        MainActivity main = startAs("");
        // A plain file where the folder should be gives an empty list rather than an error.
        Files.write(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Rider Site").toPath(), TRACK.getBytes());
        openFromMenu(main);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void uploadNeedsAFileAndALogin() throws Exception {
        openSavedRoutes("");
        upload();
        assertEquals("Nie wybrano pliku GPX", ShadowToast.getTextOfLatestToast());
        tap("bieszczady.gpx");
        upload();
        // With a file chosen but the stored id blank, the login check refuses and the screen stays
        // open.
        assertEquals("Musisz być zalogowany", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void uploadSendsTheMapSnapshotAndTheTrackAndThenReturns4() throws Exception {
        openSavedRoutes("jan@example.com");
        tap("bieszczady.gpx");
        upload();
        // Right after the click the screen is still open, because the upload runs off the main
        // thread.
        assertFalse(screen.isFinishing());
        waitFor(() -> screen.isFinishing());
        assertEquals(2, site.uploads.size());
        // Uploads are keyed by field name and user id; the GPX arrives byte for byte, and the map
        // snapshot is only checked to be non-empty.
        assertArrayEquals(TRACK.getBytes(), site.uploads.get("gpxtrasy/jan@example.com"));
        assertTrue(site.uploads.get("mapatrasy/jan@example.com").length > 0);
        assertEquals(4, shadowOf(screen).getResultCode());
        // Result code 4 and the extra 1 are what MainActivity receives.
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("czy_kliknieto_dodawanie_trasy", 0));
    }

    @Test
    public void uploadWhoseSnapshotCannotBeSavedShowsAnErrorAndReturns4() throws Exception {
        openSavedRoutes("jan@example.com");
        File images = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Rider Site/Obrazy");
        // A file in place of Obrazy stops the map snapshot from being saved.
        images.delete();
        images.createNewFile();
        tap("bieszczady.gpx");
        upload();
        waitFor(() -> screen.isFinishing());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
        // Nothing is sent when the snapshot fails, yet the screen still finishes with 4.
        assertTrue(site.uploads.isEmpty());
        assertEquals(4, shadowOf(screen).getResultCode());
    }
}
