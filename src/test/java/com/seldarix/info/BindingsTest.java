/*
 * Inflates every generated view binding through one themed inflater and checks that each binding
 * field is the very view found under its root by that id. A second test hands bind roots that lack
 * a required view and checks that the error names the missing id.
 */
package com.seldarix.info;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import com.seldarix.info.databinding.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each binding inflates its layout under the app's theme and binds its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wrapping the app's theme around the application context lets theme-dependent widgets, such
     * as the toolbar and bottom navigation, inflate as they do in an activity.
     */
    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingInflatesItsLayoutAndBindsItsViews() {
        ActivityZapisywanieTrasyBinding zapis = ActivityZapisywanieTrasyBinding.inflate(inflater);
        assertBound(zapis.getRoot(), zapis.buttonPokazujMojaPozycje, zapis.buttonZapisztrase, zapis.fab, zapis.toolbar);
        AppBarMainBinding appBar = AppBarMainBinding.inflate(inflater);
        assertBound(appBar.getRoot(), appBar.toolbar);
        ContentMainBinding content = ContentMainBinding.inflate(inflater, appBar.getRoot(), true);
        // attachToParent true puts the content under the app bar root, the same call MainActivity
        // makes.
        assertSame(appBar.getRoot(), content.getRoot().getParent());
        assertBound(content.getRoot(), content.bottomNavInstructor, content.fab, content.mainFrame);
        ContentZapisywanieTrasyBinding trasa = ContentZapisywanieTrasyBinding.inflate(inflater);
        assertBound(trasa.getRoot(), trasa.button2, trasa.buttonPauzujZapisTrasy, trasa.buttonZapisztrase, trasa.imageView2,
                trasa.linearLayout1, trasa.switchUdostepniajlokalizacje, trasa.textviewStatus);
        // Only inflation is checked here; the second test uses this layout as a root that lacks
        // mapka.
        assertNotNull(FragmentAktualnosciBinding.inflate(inflater).getRoot());
        FragmentGieldamotocykliBinding gielda = FragmentGieldamotocykliBinding.inflate(inflater);
        assertBound(gielda.getRoot(), gielda.przegladarka2);
        FragmentGrupyBinding grupy = FragmentGrupyBinding.inflate(inflater);
        assertBound(grupy.getRoot(), grupy.przegladarka2);
        FragmentJazdyBinding jazdy = FragmentJazdyBinding.inflate(inflater);
        assertBound(jazdy.getRoot(), jazdy.mapka);
        FragmentKsiazkaserwisowaBinding ksiazka = FragmentKsiazkaserwisowaBinding.inflate(inflater);
        assertBound(ksiazka.getRoot(), ksiazka.przegladarka);
        FragmentListamiejscBinding miejsca = FragmentListamiejscBinding.inflate(inflater);
        assertBound(miejsca.getRoot(), miejsca.przegladarka);
        FragmentListatrasBinding trasy = FragmentListatrasBinding.inflate(inflater);
        assertBound(trasy.getRoot(), trasy.przegladarka);
        FragmentMapaBinding mapa = FragmentMapaBinding.inflate(inflater);
        // The root itself carries the id fragmentmapaid, so that field and getRoot are one view.
        assertSame(mapa.getRoot(), mapa.fragmentmapaid);
        assertBound(mapa.getRoot(), mapa.mapka);
    }

    private static void assertBound(ViewGroup root, View... views) {
        for (View view : views) {
            assertNotNull(view);
            // findViewById returns the first match in the tree, so assertSame fails if the field
            // holds another view or one whose id occurs earlier; a view with no id finds nothing
            // and fails too.
            assertSame(view, root.findViewById(view.getId()));
        }
    }

    @Test
    public void aLayoutWithoutABoundViewFailsNamingIt() {
        View empty = FragmentAktualnosciBinding.inflate(inflater).getRoot();
        try {
            FragmentMapaBinding.bind(empty);
            // fail throws AssertionError, which the NullPointerException catch does not swallow,
            // so a bind that accepts the wrong root fails the test.
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.seldarix.info:id/mapka", e.getMessage());
        }
        try {
            // The rides layout lacks the main content's views, yet the message names only
            // bottom_nav_instructor, the one bind reports.
            ContentMainBinding.bind(FragmentJazdyBinding.inflate(inflater).getRoot());
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.seldarix.info:id/bottom_nav_instructor", e.getMessage());
        }
    }
}
