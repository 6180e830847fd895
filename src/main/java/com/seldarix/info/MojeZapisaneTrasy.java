/*
 * Lists the files in the "Rider Site" folder under Downloads, draws the tapped one as a GPX track
 * on a Google map, and on a button press saves a map snapshot as PNG and posts it and the chosen
 * track file to the server as multipart uploads. onCreate builds the list and both click handlers,
 * while onMapReady delivers mMap later, so drawing and the snapshot both need the map to have
 * arrived first. A list tap stores the chosen path in SciezkaDoWybranegoPlikuGPX, which the button
 * then reads. decodeGPX turns trkpt elements into Location objects, and WczytajTraseZPliku turns
 * those into a polyline and camera bounds.
 */
package com.seldarix.info;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MojeZapisaneTrasy extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * Created anew by each upload call and hidden when that call ends normally.
     */
    ProgressDialog pd;
    /**
     * Full path of the file last tapped in the list. It stays empty until the first tap, and the
     * button handler refuses to upload while it is empty.
     */
    String SciezkaDoWybranegoPlikuGPX = "";
    private ArrayAdapter<String> listAdapter;
    private GoogleMap mMap;
    private boolean czy_kliknieto_dodawanie_trasy = false;
    ListView listatras;

    /**
     * Sends one file as a single multipart/form-data part named "uploadedfile", giving the full
     * local path as the filename. The call blocks on file and network I/O and throws any failure
     * to the caller. Only the response code is requested, which makes the request complete; the
     * reply itself is not examined.
     */
    public void upload(String filePath, String serverUrl) throws Exception {
        DataOutputStream dataOutputStream = null;
        pd = new ProgressDialog(this);
        pd.show();
        String fieldName = "uploadedfile";
        int bytesRead, bytesAvailable, bufferSize;
        byte[] buffer;
        // Caps each chunk at 1 MiB. For a 2,500,000-byte file the chunks are 1,048,576, 1,048,576
        // and 402,848 bytes. The buffer is sized from the first chunk, which is never smaller than
        // any later one.
        int maxBufferSize = 1024 * 1024;
        FileInputStream fileInputStream = new FileInputStream(new File(filePath));
        URL url = new URL(serverUrl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Connection", "Keep-Alive");
        // The boundary named here must match the "--*****" delimiter lines written before and
        // after the file bytes.
        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
        dataOutputStream = new DataOutputStream(conn.getOutputStream());
        dataOutputStream.writeBytes("--" + "*****" + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + fieldName
                + "\";filename=\"" + filePath + "\"\r\n");
        dataOutputStream.writeBytes("\r\n");
        bytesAvailable = fileInputStream.available();
        bufferSize = Math.min(bytesAvailable, maxBufferSize);
        buffer = new byte[bufferSize];
        bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        // The loop ends when available() reports 0: a zero-length read is then requested, and it
        // returns 0.
        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, bufferSize);
            bytesAvailable = fileInputStream.available();

            bufferSize = Math.min(bytesAvailable, maxBufferSize);
            bytesRead = fileInputStream.read(buffer, 0, bufferSize);
        }
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.writeBytes("--" + "*****" + "--\r\n");
        // Getting the response code is what sends the request and waits for the reply.
        conn.getResponseCode();
        conn.getResponseMessage();
        fileInputStream.close();
        dataOutputStream.flush();
        dataOutputStream.close();
        pd.hide();
    }

    /**
     * Clears the map, decodes the file, and adds every point both to the magenta polyline and to a
     * bounds builder, so the camera can then fit the whole track.
     */
    public void WczytajTraseZPliku(String SciezkaDoPliku)
    {
        mMap.clear();
        LatLngBounds.Builder bld = new LatLngBounds.Builder();

        List<Location> loc = decodeGPX(new File(SciezkaDoPliku));

        PolylineOptions lineOptions = new PolylineOptions()
                .width(5).color(Color.rgb(255,0,255));

        int i=0;
        for(i=0; i<loc.size(); i++){
            double x = loc.get(i).getLatitude();
            double y = loc.get(i).getLongitude();
            lineOptions.add(new LatLng(x, y));
            bld.include(new LatLng(x, y));
        }
        // After the loop, i equals the number of points. LatLngBounds.Builder.build() throws when
        // nothing was included, so an empty result, which is also what decodeGPX returns for a bad
        // file, shows the toast instead.
        if(i>0) {
            mMap.addPolyline(lineOptions);
            LatLngBounds bounds = bld.build();
            // Padding of 50 px is kept between the track's bounds and the map edges.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 50);

            mMap.animateCamera(cu);
        } else {
            Toast.makeText(getApplicationContext(), "Błąd. Prawdopodobnie uszkodzony plik lub nieobsługiwany format. Dozwolone pliki w formacie .GPX.", Toast.LENGTH_LONG).show();
        }
    }


    //dekodowanie plików gpx
    private List<Location> decodeGPX(File gpxfile){
        // Returns the points in document order. A failure before the loop (missing file, parse
        // error) or a bad point inside it leaves the list empty, which the caller treats as a bad
        // file.
        List<Location> result = new ArrayList<Location>();
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // external entities are not resolved where the parser allows turning them off
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
        }
        try{
            DocumentBuilder db = dbf.newDocumentBuilder();

            FileInputStream fi = new FileInputStream(gpxfile);
            Document doc = db.parse(fi);

            Element rootElement = doc.getDocumentElement();
            // Matches trkpt elements at any depth below the root, so points from several tracks or
            // segments are joined into one list and drawn as one line.
            NodeList nList = rootElement.getElementsByTagName("trkpt");

            for(int i = 0; i < nList.getLength(); i++){
                NamedNodeMap attributes = nList.item(i).getAttributes();

                // getNamedItem returns null when the attribute is missing, and the
                // NullPointerException caught below then empties the whole result. For example, a
                // point with lat="52.1" and no lon discards every point.
                String latText = attributes.getNamedItem("lat").getTextContent();
                Double lat = Double.parseDouble(latText);
                String lonText = attributes.getNamedItem("lon").getTextContent();
                Double lon = Double.parseDouble(lonText);
                // The provider name is just the raw text pair, for example "52.1:18.9". It serves
                // only as the label required by the Location constructor.
                String provider = latText + ":" + lonText;

                Location loc = new Location(provider);
                loc.setLatitude(lat);
                loc.setLongitude(lon);
                result.add(loc);
            }

            fi.close();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            Log.d("błąd", "się odjebało:\n", e);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.d("błąd", "się odjebało:\n", e);
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("błąd", "się odjebało:\n", e);
        } catch (NullPointerException | NumberFormatException e) {
            // a track point without a numeric lat or lon: the file is damaged
            result.clear();
            Log.d("błąd", "się odjebało:\n", e);
        }

        return result;
    }

    /**
     * Builds the file list and the click handlers. The map comes later through getMapAsync, so
     * mMap stays null until onMapReady runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moje_zapisane_trasy);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Creates the folder so it exists before it is listed. mkdirs does nothing if the folder
        // is already there.
        File folder = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+"/Rider Site");

        folder.mkdirs();

        /******** Define Array to save file Names ***********/

        ArrayList<String> FilesInFolder = new ArrayList<String>();
        ArrayList<String> listapelnychsciezek = new ArrayList<String>();

        // This path is built from the external storage root plus "/Download", not from the public
        // Downloads directory used just above.
        String TargetPath = Environment.getExternalStorageDirectory().toString() + "/Download/Rider Site";
        Log.d("Pliczki", "Path: " + TargetPath);
        File targetDirectory = new File(TargetPath);

        // The list order follows whatever order listFiles returns.
        File[] files = targetDirectory.listFiles();
        // null when the folder can't be listed
        if (files == null) files = new File[0];
        Log.d("Files", "Size: "+ files.length);

        for (int i = 0; i < files.length; i++)
        {
            Log.d("Files", "FileName:" + files[i].getName());
            // Directories, such as Obrazy where the snapshot is saved, are skipped. This keeps
            // FilesInFolder and listapelnychsciezek index-aligned, so list row i maps to path i.
            if(files[i].isFile()) {
                FilesInFolder.add(files[i].getName());
                listapelnychsciezek.add(Environment.getExternalStorageDirectory().toString() + "/Download/Rider Site/" + files[i].getName());
            }
        }

        listatras = findViewById(R.id.listazapisanychtras);

        listAdapter = new ArrayAdapter<String>(this, R.layout.listazapisanychtrasrow, FilesInFolder);
        listatras.setAdapter(listAdapter);

        listatras.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int i, long l) {
                // Draws the tapped file, then remembers its path for the upload button.
                WczytajTraseZPliku(listapelnychsciezek.get(i));
                SciezkaDoWybranegoPlikuGPX = listapelnychsciezek.get(i);
            }
        });

        Button dodajtrase = findViewById(R.id.przyciskdodajtrasedoprofilu);
        dodajtrase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The checks run in order: first a file must be selected, then the stored user id
                // must be non-empty. An empty-string default means no one is logged in.
                SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

                final String id_zalogowanego_uzytkownika = sharedPref.getString("ID_ZALOGOWANEGO_UZYTKOWNIKA", "");
                if(TextUtils.isEmpty(SciezkaDoWybranegoPlikuGPX))
                {
                    Toast.makeText(getApplicationContext(), "Nie wybrano pliku GPX", Toast.LENGTH_LONG).show();
                }
                else if(id_zalogowanego_uzytkownika.isEmpty())
                {
                    Toast.makeText(getApplicationContext(), "Musisz być zalogowany", Toast.LENGTH_LONG).show();
                }
                else {
                    File folder_obrazy = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/Rider Site/Obrazy");
                    // The Obrazy folder must exist before mapa.png can be opened for writing
                    // inside it.
                    folder_obrazy.mkdirs();

                    // The snapshot is delivered later; the screen finishes once both uploads
                    // have run.
                    mMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                        @Override
                        public void onSnapshotReady(Bitmap snapshot) {
                            // Every upload overwrites the same mapa.png.
                            String mPath = Environment.getExternalStorageDirectory().toString() + "/Download/Rider Site/Obrazy/mapa.png";
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(mPath);
                                // PNG is lossless, so the quality value 90 has no effect on the
                                // output.
                                snapshot.compress(Bitmap.CompressFormat.PNG, 90, out);
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Log.d("błąd", "to się odjebało:\n", e);
                            }
                            try {
                                // Lifts StrictMode limits on this thread so the blocking network
                                // calls inside upload are allowed here.
                                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                                StrictMode.setThreadPolicy(policy);

                                // The image goes first and the GPX file second. If the first
                                // upload throws, the second is skipped. The id sent is
                                // WARTOSCI.id_uzytkownika, not the preference value checked
                                // earlier.
                                upload(mPath, "https://www.ridersite.example/trasy/uploadimage.php?cowysylam=mapatrasy&id_uzytkownika=" + WARTOSCI.id_uzytkownika);
                                upload(SciezkaDoWybranegoPlikuGPX, "https://www.ridersite.example/trasy/uploadimage.php?cowysylam=gpxtrasy&id_uzytkownika=" + WARTOSCI.id_uzytkownika);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.d("błąd", "tutaj się odjebało:\n", e);
                                Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                            }

                            // This runs whether the uploads succeeded or not: it returns result
                            // code 4 with the extra set to 1 and closes the screen.
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("czy_kliknieto_dodawanie_trasy", 1);
                            setResult(4, returnIntent);
                            finish();
                        }
                    });
                    // Set as soon as the snapshot is requested, before its callback has run.
                    czy_kliknieto_dodawanie_trasy = true;
                }
            }
        });
    }

    /**
     * Stores the map for the other methods and starts the camera at a fixed center with zoom 5.
     */
    @Override
    public void onMapReady(final GoogleMap googleMap) {
        mMap = googleMap;
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(52.41, 18.90), 5));
    }
}
