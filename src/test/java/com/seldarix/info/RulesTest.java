/*
 * Checks helpers that the map screens use: the MD5 text form, bitmap scaling, fetching a bitmap
 * from a link, and the location check that needs two permissions.
 */
package com.seldarix.info;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void md5IsThirtyTwoLowercaseHexDigitsWithLeadingZerosKept() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", WARTOSCI.MD5(""));
        // This digest begins with a zero, so a conversion that dropped leading zeros would give 31
        // characters.
        assertEquals("098f6bcd4621d373cade4e832627b4f6", WARTOSCI.MD5("test"));
    }

    @Test
    public void bitmapIsScaledOnBothSides() {
        // 200 by 100 at scale 0.5 gives 100 by 50.
        Bitmap scaled = new jazdy().bitmapSizeByScale(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 0.5f);
        assertEquals(100, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
    }

    @Test
    public void bitmapFromALinkIsFetchedOrNullWhenMissing() throws Exception {
        // Started so that the test site server answers the links; the missing image yields null
        // rather than an exception.
        App.start(true);
        assertNotNull(new jazdy().getBitmapFromLink("https://www.ride-portal.example/avatars/7.jpg"));
        assertNull(new jazdy().getBitmapFromLink("https://www.ride-portal.example/avatars/404.jpg"));
    }

    @Test
    public void locationNeedsBothFineAndCoarsePermission() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(jazdy.checkLocationPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Fine permission alone satisfies neither map class.
        assertFalse(jazdy.checkLocationPermission(app));
        assertFalse(mapa.checkLocationPermission(app));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(jazdy.checkLocationPermission(app));
        assertTrue(mapa.checkLocationPermission(app));
    }
}
