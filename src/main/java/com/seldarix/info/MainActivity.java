/*
 * Builds the launcher screen and keeps the device's GPS position and the chosen account in
 * WARTOSCI's static fields. onCreate builds the views, reads the stored user id and the privacy
 * consent, and wires the bottom navigation. It then starts location tracking once both location
 * permissions hold. Last it starts the places download, whose end puts the first places map into
 * mainFrame. The options menu and activity results lead to the current places map, the saved
 * routes screen, the account chooser and the rides map.
 */
package com.seldarix.info;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.seldarix.info.databinding.AppBarMainBinding;
import com.seldarix.info.databinding.ContentMainBinding;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The launcher screen: a toolbar with the options menu, and in mainFrame the places map (mapa) or
 * the rides map (jazdy), switched by the bottom navigation.
 */
public class MainActivity extends AppCompatActivity implements mapa.OnFragmentInteractionListener, jazdy.OnFragmentInteractionListener, LocationListener {
    // options menu items that R.java has no id for
    private static final int SZUKAJ = Menu.FIRST, MAPA_NORMALNA = Menu.FIRST + 1, MAPA_TERENU = Menu.FIRST + 2, MAPA_SATELITARNA = Menu.FIRST + 3;
    private static MainActivity mInstanceActivity;
    private ContentMainBinding content;
    // the places map that the menu's search and map type act on
    private mapa mapaMiejsc = new mapa();

    public static MainActivity getmInstanceActivity() {
        return mInstanceActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WARTOSCI.KONTEKST = this;
        mInstanceActivity = this;
        AppBarMainBinding appBar = AppBarMainBinding.inflate(getLayoutInflater());
        // With attachToParent set to true, the content is already a child of the app bar root
        // before that root becomes the content view; BindingsTest checks this parent.
        content = ContentMainBinding.inflate(getLayoutInflater(), appBar.getRoot(), true);
        setContentView(appBar.getRoot());
        setSupportActionBar(appBar.toolbar);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Without a stored id this reads as an empty string; onActivityResult writes the same key
        // once an account is chosen.
        WARTOSCI.id_uzytkownika = sharedPrefs.getString("ID_ZALOGOWANEGO_UZYTKOWNIKA", "");
        if (!sharedPrefs.getBoolean("POLITYKA_PRYWATNOSCI", false)) {
            // Opened over this screen while the consent flag is false; the tests start with it
            // true, so it does not open.
            startActivityForResult(new Intent(this, PolitykaPrywatnosci.class), 5);
        }

        content.bottomNavInstructor.setOnNavigationItemSelectedListener(item -> {
            // Each selection builds a fresh fragment: the nearby item a rides map, any other item
            // a places map that also becomes mapaMiejsc, so the menu's search and map type act on
            // the newest one.
            pokaz(item.getItemId() == R.id.action_nearby ? new jazdy() : (mapaMiejsc = new mapa()));
            return true;
        });

        if (mapa.checkLocationPermission(this)) {
            sledzPozycje();
        } else {
            // Both fine and coarse permission are needed, as RulesTest checks; the answer comes
            // back in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        // Started last, so the first places map appears only after this download has ended or
        // failed.
        new PobierzMiejsca().execute();
    }

    private void pokaz(Fragment fragment) {
        // commitAllowingStateLoss lets the replace go through even after the state was saved,
        // where commit would throw; PobierzMiejsca's callback can arrive at such a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onFragmentInteraction(String title) {
        setTitle(title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is ignored; tracking starts whenever both permissions now hold, and
        // nothing happens if either was refused.
        if (mapa.checkLocationPermission(this)) sledzPozycje();
    }

    private void sledzPozycje() {
        // The GPS provider then sends updates to onLocationChanged at most every 10000 ms and only
        // after 10 m of movement.
        WARTOSCI.PRAWO_DO_ODCZYTU_LOKACJI = true;
        ((LocationManager) getSystemService(LOCATION_SERVICE)).requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000, 10, this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Only the latest fix is kept; a places map created later centres on it at zoom 12, as
        // PlacesMapTest checks.
        WARTOSCI.MojaPozLAT = location.getLatitude();
        WARTOSCI.MojaPozLNG = location.getLongitude();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.add(0, SZUKAJ, 0, "Szukaj miejsca");
        menu.add(0, MAPA_NORMALNA, 0, "Mapa zwykła");
        menu.add(0, MAPA_TERENU, 0, "Mapa terenu");
        menu.add(0, MAPA_SATELITARNA, 0, "Mapa satelitarna");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Request code 4 opens saved routes, whose result code 4 SavedRoutesTest checks. The codes
        // 0, 1 and 3 below belong to the places map; PlacesMapTest checks that they give the
        // normal, terrain and satellite types. Unmatched items go to the superclass, whose answer
        // is returned.
        if (id == R.id.action_mojetrasy) startActivityForResult(new Intent(this, MojeZapisaneTrasy.class), 4);
        else if (id == R.id.action_mojekonto) signIn();
        else if (id == SZUKAJ) szukajMiejsca();
        else if (id == MAPA_NORMALNA) mapaMiejsc.ZmienTypWyswietlaniaMapy(0);
        else if (id == MAPA_TERENU) mapaMiejsc.ZmienTypWyswietlaniaMapy(1);
        else if (id == MAPA_SATELITARNA) mapaMiejsc.ZmienTypWyswietlaniaMapy(3);
        else return super.onOptionsItemSelected(item);
        return true;
    }

    private void szukajMiejsca() {
        // Inflated with no parent because the dialog hosts it; the text is read only when the
        // positive button is pressed.
        View okno = getLayoutInflater().inflate(R.layout.szukaj_okno, null);
        EditText nazwa = okno.findViewById(R.id.userInput);
        new AlertDialog.Builder(this).setTitle("Szukaj miejsca").setView(okno)
                .setPositiveButton("Szukaj", (dialog, which) -> mapaMiejsc.ZnajdzMiejsce(nazwa.getText().toString()))
                .setNegativeButton("Anuluj", null)
                .show();
    }

    public void signIn() {
        startActivityForResult(AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null, null, null), 9);
    }

    public void SzukajLudziWPoblizu() {
        content.bottomNavInstructor.setSelectedItemId(R.id.action_nearby);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && resultCode == RESULT_OK) {
            WARTOSCI.google_id = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
            WARTOSCI.id_uzytkownika = WARTOSCI.google_id;
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("ID_ZALOGOWANEGO_UZYTKOWNIKA", WARTOSCI.id_uzytkownika).apply();
            if (WARTOSCI.CoRobicPoZalogowaniu == 1) {
                // Cleared before the switch, so a later sign-in does not open the rides map again.
                WARTOSCI.CoRobicPoZalogowaniu = 0;
                SzukajLudziWPoblizu();
            }
        }
    }

    /**
     * Fetches the site's places into files/miejsca, the file the places map reads, then shows
     * that map.
     */
    private class PobierzMiejsca extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try (InputStream in = new URL("https://miejsca.ridersite.example/miejscaXML.php").openStream()) {
                // REPLACE_EXISTING overwrites the previous download; without it a second run would
                // throw FileAlreadyExistsException and keep the old file.
                Files.copy(in, new File(getFilesDir(), "miejsca").toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                // Any failure, such as no network, is only printed; onPostExecute still shows the
                // map over whatever file is present.
                System.out.println("Nie pobrano miejsc: " + e);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pokaz(mapaMiejsc);
        }
    }
}
