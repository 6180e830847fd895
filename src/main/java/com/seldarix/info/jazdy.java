/*
 * Shows a Google map inside a fragment, fills it with markers from two XML feeds, and lets the
 * user pick a gathering point. onCreateView binds the MapView the first time and asks for the map,
 * with this fragment as the callback. onMapReady sets up the camera and the listeners, then starts
 * MapLocations2. That task loads both feeds in the background: it posts the "motocyklista" markers
 * to the UI thread one by one and adds the "jazda" markers in onPostExecute. The maps MARKER_ID
 * and MARKER_JAZDA_CZY_OSOBA link each marker to an id and a type. A marker click stores both for
 * the info-window click, which then opens przegladarka_www.
 */
package com.seldarix.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link jazdy.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link jazdy#newInstance} factory method to
 * create an instance of this fragment.
 */
public class jazdy extends Fragment implements OnMapReadyCallback{
    /**
     * Camera target used when both stored coordinates are zero; zoom 6 gives a country-wide view
     * around it.
     */
    static final LatLng LOKACJA_STARTOWA = new LatLng(52.427354, 18.187632);
    /**
     * mListener is set in onAttach and cleared in onDetach, and onCreateView reads it to send the
     * title text to the host.
     */
    private OnFragmentInteractionListener mListener, mListener2;
    /**
     * Bound only in onCreateView, while PierwszyRaz is true and Play services report SUCCESS;
     * onMapReady needs it for the button lookup and for onResume.
     */
    MapView mapView;
    /**
     * Set at the start of onMapReady. The UI-thread runnables posted from MapLocations2 and
     * onPostExecute also read it, so the task is started only after it is assigned.
     */
    private GoogleMap map;
    private FragmentManager supportFragmentManager;
    //==============================================================================================
    Context mapa_kontekst;
    /**
     * Marker to integer id: the id attribute from either feed, or 0 for the gathering-point
     * marker; the marker click copies it into WARTOSCI.wybrana_jazda_na_mapie_id.
     */
    public Map<Marker, Integer> MARKER_ID = new HashMap<Marker, Integer>();
    /**
     * Marker type: 1 for "jazda" markers, 2 for "motocyklista" markers; the gathering-point marker
     * has no entry, so get returns null for it.
     */
    public Map<Marker, Integer> MARKER_JAZDA_CZY_OSOBA = new HashMap<Marker, Integer>();
    /**
     * Set by the marker click listener (1 for type 2, otherwise 0) before the info window of that
     * marker can be clicked; the info-window listener picks the page from it.
     */
    public int CzyWybranoJazdeCzyOsobe=0;
    /**
     * Gets every marker created in onPostExecute from the "jazda" feed.
     */
    List<Marker> WszystkieObiekty = new ArrayList<Marker>();
    List<Marker> WszystkieOsoby = new ArrayList<Marker>();
    /**
     * Category key to drawable id. onPostExecute fills it before its loop calls dodajMarker, which
     * unboxes the lookup result, so a key must be present before use.
     */
    final Map<String, Integer> ikony = new HashMap<>();
    private View mCustomMarkerView;
    private ImageView mMarkerImageView;
    /**
     * Map setup in onCreateView runs only while this is true.
     */
    boolean PierwszyRaz=true;
    /**
     * The single gathering-point marker from a long click; it is removed and replaced on each
     * successful long click.
     */
    Marker marker_wybieralny;
    //==============================================================================================
    public static WebView webView;

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    static String Nazwa;
    /**
     * Inflated root view; it is kept so onCreateView can look up R.id.mapka in it and return it.
     */
    private View v;
    public jazdy() {
        // Required empty public constructor
    }
    /**
     * Adds a marker with the given position, title and snippet. Its icon is the drawable that
     * ikony maps the Kategoria key to; the only caller passes "kat1", which onPostExecute puts in
     * the map first.
     */
    private Marker dodajMarker(GoogleMap map, double lat, double lon, String title, String snippet, String Jakie_zdj,String Kategoria) {

        return map.addMarker(new MarkerOptions().position(new LatLng(lat,lon))
                .title(title)
                .snippet(snippet)
                .icon(BitmapDescriptorFactory.fromResource(ikony.get(Kategoria))));
    }
    /**
     * Scales both sides by the same factor and rounds each, for example 200×100 at 0.5 gives
     * 100×50; the false flag turns off bilinear filtering.
     */
    public Bitmap bitmapSizeByScale( Bitmap bitmapIn, float scale){
        return Bitmap.createScaledBitmap(bitmapIn,
                Math.round(bitmapIn.getWidth() * scale),
                Math.round(bitmapIn.getHeight() * scale), false);
    }

    /**
     * Returns true only when both fine and coarse location are granted; if either is missing it
     * returns false and the my-location layer stays off.
     */
    public static boolean checkLocationPermission(Context context){
        if ( ActivityCompat.checkSelfPermission( context, android.Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission( context, android.Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED ) {
            return true;
        }
        return false;
    }
    /**
     * Opens an HTTP connection and decodes the response body into a Bitmap. A failed explicit
     * connect is only logged, because getInputStream connects again on its own. Any IOException
     * from the URL or the read gives null, and BitmapFactory also returns null for data it cannot
     * decode.
     */
    public Bitmap getBitmapFromLink(String link) {
        try {
            URL url = new URL(link);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            try {
                connection.connect();
            } catch (Exception e) {
                Log.v("jazdy", e.getMessage());
            }

            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);

        } catch (IOException e) {
            Log.v("jazdy", e.getMessage());
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Makes a bitmap larger by borderSize on every side, fills it with green, then draws the
     * source at offset (borderSize, borderSize). For example, 100×80 with border 5 gives 110×90,
     * with a 5-pixel green frame; the source's config is reused.
     */
    private Bitmap addGreenBorder(Bitmap bmp, int borderSize) {
        Bitmap bmpWithBorder = Bitmap.createBitmap(bmp.getWidth() + borderSize * 2, bmp.getHeight() + borderSize * 2, bmp.getConfig());
        Canvas canvas = new Canvas(bmpWithBorder);
        canvas.drawColor(Color.GREEN);
        canvas.drawBitmap(bmp, borderSize, borderSize, null);
        return bmpWithBorder;
    }
    /**
     * Called once the map is ready. It runs in a fixed order: store the map, set up location,
     * padding and button, place the camera, register the click, info-window and long-click
     * handlers, and only then start MapLocations2 and resume the MapView. The task's markers
     * therefore meet a map that already has its listeners.
     */
    @Override
    public void onMapReady(GoogleMap mMap) {
        //Zapamiętanie referencji do obiektu GoogleMap
        map = mMap;

        // Włączanie lokalizacji know myLocation
        //-----------------------------------------------------------
        if ( checkLocationPermission(mapa_kontekst) ) {
            // Reached only after checkLocationPermission passes; the Maps API throws
            // SecurityException here without the location permission.
            map.setMyLocationEnabled(true);
        }
        //-----------------------------------------------------------



        map.setPadding(0,90,170,0);

        //-----------------------------------------------------------
        //PRZYCISK LOKALIZACJI NA POZIOMIE ADRES
        if (mapView != null &&
                mapView.findViewById(1) != null) {
            // Reaches the built-in my-location button through the MapView's view tree: the parent
            // of the view with id 1, then its child with id 2. Only id 1 is checked for null
            // first.
            View locationButton =((View) mapView.findViewById(1).getParent()).findViewById(2);
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(110, 110);
            // Pins the 110×110 button to the bottom-right before the margins apply.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            // Margins are left 10, top 120, right 800, bottom 90 px; with right alignment, the 800
            // px right margin shifts the 110×110 button far in from the right edge.
            rlp.setMargins(10,120,800,90);
            locationButton.setLayoutParams(rlp);
        }
        //-----------------------------------------------------------
        // Ustawienie poziomu powiększenia z wykorzystaniem animacji
        //-----------------------------------------------------------
        if (WARTOSCI.MojaPozLAT == 0 && WARTOSCI.MojaPozLNG == 0) {
            //USTAW OGOLNA PRZEGLADACKA POLSKI
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LOKACJA_STARTOWA, 6f));
            // moveCamera sets the target and zoom 6 at once; the 2000 ms animation then zooms to
            // level 6 around that target.
            map.animateCamera(CameraUpdateFactory.zoomTo(6), 2000, null);

        } else {
            //Ustaw polozenie GPS
            LatLng gps_pozycja = new LatLng(WARTOSCI.MojaPozLAT, WARTOSCI.MojaPozLNG);
            // This position marker gets no entry in either marker map and is hidden just below,
            // after the camera move.
            Marker zaznaczenie = map.addMarker(new MarkerOptions().position(gps_pozycja).title("Tutaj jesteś"));
            // Same pattern as the default branch, but at zoom 7 around the stored GPS position.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(gps_pozycja, 7f));
            map.animateCamera(CameraUpdateFactory.zoomTo(7), 2000, null);
            // znacznik pozycji jest ukryty
            zaznaczenie.setVisible(false);
        }
        //-----------------------------------------------------------
        // INTERAKCJA - MARKER

        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            // Returning false keeps the map's default click behavior, so the camera moves to the
            // marker and its info window opens afterwards.
            @Override
            public boolean onMarkerClick(Marker marker) {
                // osoba => 2, jazda => 1; wybrany punkt zbiorki nie ma typu
                Integer rodzaj = MARKER_JAZDA_CZY_OSOBA.get(marker);
                // The null check covers markers with no type entry, such as the gathering point,
                // and stops a null from being unboxed in the comparison; type 1 and null both give
                // 0.
                if (rodzaj != null && rodzaj==2){
                    CzyWybranoJazdeCzyOsobe=1;
                }
                else {CzyWybranoJazdeCzyOsobe=0;}


                // For the gathering-point marker this stores 0, since it was put into MARKER_ID
                // with that value.
                WARTOSCI.wybrana_jazda_na_mapie_id=MARKER_ID.get(marker);
                return false;
            }
        });
        //======================================================================================

        if (map != null) {
            // Builds a page address from the id chosen by the last marker click and
            // WARTOSCI.id_uzytkownika, stores it in WARTOSCI.przegladarka_adres, then starts
            // przegladarka_www through WARTOSCI.KONTEKST. It relies on the marker click listener
            // having run first for the same marker.
            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(Marker marker) {

                    // Flag 0 (type 1 markers and the gathering point) opens the jazda page; flag 1
                    // (type 2 markers) opens the profil page. Both pass the stored id and the user
                    // id as query parameters.
                    if (CzyWybranoJazdeCzyOsobe==0){
                        WARTOSCI.przegladarka_adres = "https://www.ride-portal.example/jazda.php?id=" + WARTOSCI.wybrana_jazda_na_mapie_id + "&app_userid=" + WARTOSCI.id_uzytkownika;
                        WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));
                    }
                    else
                    {
                        WARTOSCI.przegladarka_adres = "https://www.ride-portal.example/profil.php?id=" + WARTOSCI.wybrana_jazda_na_mapie_id + "&app_userid=" + WARTOSCI.id_uzytkownika;
                        WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST, przegladarka_www.class));

                    }

                }
            });
        }


        //*************************************************************************************************
        //Styl wyswietlanych infowindow - marker's click

        map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {


            // Use default InfoWindow frame
            @Override
            public View getInfoWindow(Marker marker) {

                // Returning null tells the map to use its default frame and to call
                // getInfoContents for the inner view.
                return null;
            }

            // Defines the contents of the InfoWindow
            @Override
            public View getInfoContents(Marker marker) {

                // A new vertical layout is built on every call, with the bold, centered black
                // title above the gray snippet; a null title or snippet shows as empty text.
                LinearLayout layoutInfoWindow = new LinearLayout(WARTOSCI.KONTEKST);
                layoutInfoWindow.setOrientation(LinearLayout.VERTICAL);

                TextView tvTitle = new TextView(WARTOSCI.KONTEKST);
                tvTitle.setTextColor(Color.BLACK);
                tvTitle.setGravity(Gravity.CENTER);
                tvTitle.setTypeface(null, Typeface.BOLD);
                tvTitle.setText(marker.getTitle());

                TextView tvSnippet = new TextView(WARTOSCI.KONTEKST);
                tvSnippet.setTextColor(Color.GRAY);
                tvSnippet.setText(marker.getSnippet());

                layoutInfoWindow.addView(tvTitle);

                layoutInfoWindow.addView(tvSnippet);

                return layoutInfoWindow;

            }
        });


        //*************************************************************************************************
        // Wybor punktu zbiorki dlugim kliknieciem

        map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {

            // Looks up one address for the pressed point. If the lookup fails with IOException, or
            // finds no address, it returns before the old marker or the stored coordinates change.
            // Otherwise it replaces the gathering-point marker and stores the point's latitude and
            // longitude in WARTOSCI.
            @Override
            public void onMapLongClick(LatLng point) {

                List<Address> adresy = null;


                Geocoder geocoder = new Geocoder(WARTOSCI.KONTEKST);

                try {
                    adresy = geocoder.getFromLocation(point.latitude, point.longitude, 1);

                } catch (IOException e) {
                    return;
                }
                // The geocoder finds no address for some points (e.g. at sea)
                if (adresy == null || adresy.isEmpty()) {
                    return;
                }

                // Removing the old marker before adding the new one keeps at most one
                // gathering-point marker on the map.
                if (marker_wybieralny != null) {
                    marker_wybieralny.remove();
                }
                WARTOSCI.WybranaNaMapieJazdaPozLAT=point.latitude;
                WARTOSCI.WybranaNaMapieJazdaPozLNG=point.longitude;

                marker_wybieralny = map.addMarker(new MarkerOptions().position(new LatLng(point.latitude, point.longitude)).title("Punkt zbiórki")
                        .snippet("Kliknij w +, aby dodać jazde"));
                // Id 0 and no type entry, so a click on this marker sets the flag to 0 and the
                // selected id to 0.
                MARKER_ID.put(marker_wybieralny,0);

            }


        });


        // Started last, so markers added by the task appear on a map that already has its
        // listeners.
        new MapLocations2().execute();
        // The MapView must receive lifecycle calls to draw; here onCreate and onResume are passed
        // on.
        mapView.onResume();
    }

    /**
     * Puts both strings into the arguments Bundle, which onCreate reads back; the system keeps
     * fragment arguments when it recreates the fragment.
     */
    public static jazdy newInstance(String param1, String param2) {
        jazdy fragment = new jazdy();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        WARTOSCI.AktywnaZakladka=13;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v =  inflater.inflate(R.layout.fragment_jazdy, container, false);
        // onAttach runs before onCreateView and either sets mListener or throws, so the null check
        // only matters after onDetach.
        if (this.mListener != null) {
            this.mListener.onFragmentInteraction("Jazda...");
        }

        // Compared with SUCCESS below; the map is built only when Google Play services are
        // available.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(WARTOSCI.KONTEKST);
        // Kept for onMapReady, which uses it for the permission check.
        mapa_kontekst=inflater.getContext();

//------------------------------------------------------------------------------------------------------
        if (PierwszyRaz) {
            if (status == ConnectionResult.SUCCESS) {
                //-----------------------------------------------------------
                // Zbudowanie mapy na podstawie fragmentu i przekazanie sterownika
                //-----------------------------------------------------------
                mapView = v.findViewById(R.id.mapka);
                // Passes the saved state to the MapView; getMapAsync later calls onMapReady on the
                // main thread.
                mapView.onCreate(savedInstanceState);
                mapView.getMapAsync(this);

                //-----------------------------------------------------------
                //Inicjalizacja map
                //-----------------------------------------------------------
                if (map != null)
                    MapsInitializer.initialize(getActivity());

            }
        }
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener interface; any other host makes attaching
        // fail with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no more title callbacks go to an activity that is detaching.
        mListener = null;
    }

    /**
     * Host callback that receives a title string when the view is created.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String title);
    }

    /**
     * Background loader for both feeds. Each fetch has its own try, so a failed fetch leaves only
     * its own NodeList null. The loop that later reads a null list throws into its catch, so that
     * feed adds no markers while the other still can.
     */
    private class MapLocations2 extends AsyncTask<Void, Void, Void> {

        /**
         * Both lists are written in doInBackground; nodeList is then read in onPostExecute, and
         * AsyncTask makes those writes visible on the main thread.
         */
        NodeList nodeList,nodeListOsoby;

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                // Parses the ride feed with DOM and calls normalize, which merges adjacent text
                // nodes, before collecting the "jazda" elements.
                URL url = new URL("https://www.ride-portal.example/jazdyXML.php?czas=teraz");
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document document = builder.parse(new InputSource(url.openStream()));
                document.getDocumentElement().normalize();

                nodeList = document.getElementsByTagName("jazda");
            }
            catch (Exception e){
                System.out.println("WYJĄTEK WE WCZYTYWANIU DANYCH: = "+e);

            }

            //------------------------------------------------------------------
            //Wczytywanie motocyklistow
            //
            //------------------------------------------------------------------

            try
            {
                // The second feed is requested with the current user id as its query parameter.
                URL url = new URL("https://www.ride-portal.example/osobyXML.php?id="+WARTOSCI.id_uzytkownika);

                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Document document = builder.parse(new InputSource(url.openStream()));
                document.getDocumentElement().normalize();

                nodeListOsoby = document.getElementsByTagName("motocyklista");
            }
            catch (Exception e){
                System.out.println("WYJĄTEK WE WCZYTYWANIU DANYCH: = "+e);

            }

            try{

                // All person nodes are handled inside one try: a missing attribute (a null Attr),
                // a failed avatar load or a null activity ends the loop. Markers already posted
                // stay on the map.
                System.out.println("Liczba ludzi: = " + nodeListOsoby.getLength());
                for (int i = 0; i < nodeListOsoby.getLength(); i++) {
                    Node node = nodeListOsoby.item(i);


                    if (node.hasAttributes()) {
                        System.out.println("Wczytujemy osobe");

                        Attr lat = (Attr) node.getAttributes().getNamedItem("lat");
                        Attr lng = (Attr) node.getAttributes().getNamedItem("lng");
                        Attr id = (Attr) node.getAttributes().getNamedItem("id");

                        Attr opis = (Attr) node.getAttributes().getNamedItem("opis");
                        Attr status = (Attr) node.getAttributes().getNamedItem("status");
                        Attr zdjecie = (Attr) node.getAttributes().getNamedItem("zdjecie");


                        String Status = status.getValue();
                        final String Opis_txt= opis.getValue();
                        final String Id_txt= id.getValue();

                        // Turns status codes 0–4 into display labels; any other value is shown as
                        // its raw text.
                        if (Status.equalsIgnoreCase("0")){Status= "Status: Ukryty";}
                        if (Status.equalsIgnoreCase("1")){Status= "Status: Szukam ludzi do jazdy";}
                        if (Status.equalsIgnoreCase("2")){Status= "Status: Plecak poszukuje motocyklisty";}
                        if (Status.equalsIgnoreCase("3")){Status= "Status: Jeżdżę na moto";}
                        if (Status.equalsIgnoreCase("4")){Status= "Status: Jeżdżę na moto(Tylko znajomi)";}
                        final String Status_txt=Status;


                        // An unparsable value leaves 0, which places the marker at 0 on that axis.
                        double szerokosc = 0;
                        double dlugosc = 0;
                        try {
                            szerokosc = Double.parseDouble(lat.getValue());
                        } catch (NumberFormatException e) {
                        }
                        try {
                            dlugosc = Double.parseDouble(lng.getValue());
                        } catch (NumberFormatException e) {
                        }

                        // Final because the UI-thread runnables below read it after this method
                        // moves on.
                        final LatLng pozycja= new LatLng(szerokosc,dlugosc);

                        //=== ZDJECIE
                        if (zdjecie.getValue().contains("1")){

                            // Glide's get() blocks this background thread until the avatar is
                            // loaded, circle-cropped and sized to 150×150, and throws if the load
                            // fails.
                            final Bitmap bmp = Glide.with(WARTOSCI.KONTEKST).asBitmap()
                                    .load("https://www.ride-portal.example/avatars/"+Id_txt+".jpg")
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(150, 150)
                                    .get();



                            // Markers must be added on the main thread, so each one is posted
                            // there. getActivity() is null once the fragment is detached, and the
                            // call then throws into the outer catch.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Anchor (0, 1) puts the bitmap's bottom-left corner on the
                                    // position.
                                    Marker marker = map.addMarker(new MarkerOptions().position(pozycja).anchor(0.0f, 1.0f)
                                            .title(Status_txt)
                                            .snippet(Opis_txt)
                                            .icon(BitmapDescriptorFactory.fromBitmap(bmp)));

                                    // The id attribute is parsed when the runnable runs on the
                                    // main thread; type 2 marks a person marker.
                                    MARKER_ID.put(marker, Integer.parseInt(id.getValue()));
                                    MARKER_JAZDA_CZY_OSOBA.put(marker, 2);         //MARKER osoby => 2

                                }

                            });


                        }
                        else {

                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Nodes whose zdjecie value does not contain "1" get the
                                    // helmet3 drawable instead of a downloaded avatar.
                                    BitmapDescriptor ikona= BitmapDescriptorFactory.fromResource(R.drawable.helmet3);
                                    Marker marker = map.addMarker(new MarkerOptions().position(pozycja).anchor(0.0f, 1.0f)
                                            .title(Status_txt)
                                            .snippet(Opis_txt)
                                            .icon(ikona));

                                    MARKER_ID.put(marker, Integer.parseInt(id.getValue()));
                                    MARKER_JAZDA_CZY_OSOBA.put(marker, 2);         //MARKER osoby => 2
                                }
                            });


                        }


                    }
                }

            }
            catch (Exception e){
                System.out.println("BŁĄD W POS EXECUTE: = "+e);
            }


            return null;
        }
        /**
         * Runs on the main thread, so the ride markers are added directly here without posting a
         * runnable.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            // Filled before the loop, because dodajMarker looks up the "kat1" key.
            ikony.put("kat1",R.drawable.kat1);
            ikony.put("kat2",R.drawable.kat2);
            ikony.put("kat3",R.drawable.kat3);

            try{

                // A null nodeList from a failed fetch throws at this line, and the catch below
                // then skips all ride markers.
                System.out.println("Liczba jazd: = " + nodeList.getLength());
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Node node = nodeList.item(i);

                    if (node.hasAttributes()) {

                        Attr lat = (Attr) node.getAttributes().getNamedItem("lat");

                        Attr lng = (Attr) node.getAttributes().getNamedItem("lng");

                        Attr name_att = (Attr) node.getAttributes().getNamedItem("nazwa_jazdy");
                        Attr opis = (Attr) node.getAttributes().getNamedItem("opis");


                        // A lat or lng value that cannot be parsed stays 0, which puts the marker
                        // on that zero line.
                        double szerokosc = 0;
                        double dlugosc = 0;
                        try {
                            szerokosc = Double.parseDouble(lat.getValue());
                        } catch (NumberFormatException e) {
                        }
                        try {
                            dlugosc = Double.parseDouble(lng.getValue());
                        } catch (NumberFormatException e) {
                        }


                        LatLng pozycja= new LatLng(szerokosc,dlugosc);

                        //Jazda UZYTKOWNIKA  => 1

                        Attr id_att = (Attr) node.getAttributes().getNamedItem("id");
                        Attr img1 = (Attr) node.getAttributes().getNamedItem("img1");

                        //dodawanie
                        Marker marker =dodajMarker(map,pozycja.latitude,pozycja.longitude,name_att.getValue(),opis.getValue(),img1.getValue(),"kat1");
                        // A missing attribute or a non-numeric id throws and ends the loop;
                        // markers added before that remain. Each added marker gets type 1 and goes
                        // into WszystkieObiekty.
                        MARKER_ID.put(marker,Integer.parseInt(id_att.getValue()));
                        MARKER_JAZDA_CZY_OSOBA.put(marker, 1);
                        WszystkieObiekty.add(marker);



                    }
                }
            }
            catch (Exception e){
                System.out.println("BŁĄD W POS EXECUTE: = "+e);
            }

        }
    }





}
