/*
 * Shows places and routes on a Google map inside a fragment, with nearby places grouped into
 * clusters. Once the map is ready, onMapReady sets the camera and creates the ClusterManager. It
 * then starts MapLocations, which parses the local "miejsca" XML file in the background and, on
 * the main thread, turns each "znacznik" into a hidden Marker plus a visible cluster item, and
 * each "droga" into a polyline. WczytywanieTrasy downloads one route from
 * WARTOSCI.url_trasy_do_wczytania and draws it in red. Clicks, the long-press selection and the
 * info-window link pass the chosen place and position through static fields of WARTOSCI.
 */
package com.seldarix.info;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The fragment is its own map-ready callback, so every map setup waits for onMapReady. The two
 * listener methods it implements have empty bodies; the click handling actually used is installed
 * as anonymous listeners in onMapReady.
 */
public class mapa extends Fragment implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener, ClusterManager.OnClusterItemInfoWindowClickListener<mapa.MyItem>{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    static String Nazwa;
    private String mParam1;
    private String mParam2;
    /**
     * Holds the single marker placed by a long press; the long-click handler removes the old one
     * before adding a new one, so at most one exists.
     */
    Marker marker_wybieralny;
    private GoogleMap map;
    MapView mapView;
    /**
     * Context taken from the inflater in onCreateView and used later for the location-permission
     * check, the ClusterManager and its renderer, so onCreateView must run before onMapReady.
     */
    Context mapa_kontekst;
    boolean PierwszyRaz = true;

    /**
     * Maps an icon name from the XML "typ" attribute, or "serce", to a drawable resource id. It
     * stays empty until MapLocations.onPostExecute fills it, and both dodajMarker and
     * OwnIconRenderer look names up here.
     */
    final Map<String, Integer> ikony = new HashMap<String,Integer>();


    /**
     * Reports connectivity by running one external ping and checking its exit code. The call
     * blocks until the process ends, and any exception gives false.
     */
    public Boolean isOnline() {
        try {
            // An exit code of 0 means the ping got a reply; any other code returns false.
            Process p1 = java.lang.Runtime.getRuntime().exec("ping -c 1 www.google.com");
            return p1.waitFor() == 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Adds a real Marker to the given map and returns it, so callers can hide it and keep it as a
     * key in MARKER_ID.
     */
    private Marker dodajMarker(GoogleMap marker_map,double lat,double lon,String nazwa, String opis, String obrazek, String ikona,int id_miejsca){
        Marker Nowy;

        // The long-press selection uses "wybrane_miejsce" to get the default pin; every other name
        // must already be a key in ikony, because its resource id is unboxed for fromResource.
        if (ikona.equals("wybrane_miejsce")){
            Nowy = marker_map.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title(nazwa).snippet(opis));
        }else{
            Nowy = marker_map.addMarker(new MarkerOptions().position(new LatLng(lat, lon)).title(nazwa).snippet(opis).icon(BitmapDescriptorFactory.fromResource(ikony.get(ikona))));
        }
        // Records a photo preview URI under the new marker's id when an image name is given.
        // PopupAdapter receives this same map.
        if(obrazek!=null)podglad_zdjecia.put(Nowy.getId(),Uri.parse("https://miejsca.moto-opinie.info/miejsca/zdjecia/uzytkownikow/"+obrazek));
        return Nowy;
    }

    /**
     * Camera target used when WARTOSCI holds no own position (both coordinates 0).
     */
    static final LatLng LOKACJA_STARTOWA = new LatLng(52.427354, 18.187632);


    public mapa() {}


    /**
     * Photo preview URIs keyed by marker id strings from dodajMarker and by place id strings from
     * MyItem; the map is handed to PopupAdapter for info windows.
     */
    private HashMap<String, Uri> podglad_zdjecia = new HashMap<String, Uri>();

    /**
     * The host activity must implement this; onAttach enforces it, and onCreateView sends the
     * screen title through it.
     */
    public interface OnFragmentInteractionListener{
        void onFragmentInteraction(String title);
    }

    private OnFragmentInteractionListener mListener;

    /**
     * Standard fragment factory: the two strings travel in the arguments Bundle, so they survive
     * re-creation and are read back in onCreate.
     */
    public static mapa newInstance(String param1, String param2) {
        mapa fragment = new mapa();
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

    /**
     * Geocodes a place name and centers the map on the first match. Up to 3 results are requested,
     * but szukaj_na_mapie uses only index 0, and any exception, such as a geocoder I/O failure, is
     * dropped without a marker.
     */
    public void ZnajdzMiejsce(String nazwa_miejsca){

        Geocoder geo = new Geocoder(WARTOSCI.KONTEKST);
        try {
            // A null or empty list means no match; the map is then left as it is.
            List<Address> addresses = geo.getFromLocationName(nazwa_miejsca, 3);
            if (addresses != null && !addresses.isEmpty())
            {
                szukaj_na_mapie(addresses);
            }

        } catch (Exception e) {

        }
    }
    /**
     * Adds a titled marker for the first address and zooms there. It uses map, so it must run
     * after onMapReady has set it.
     */
    protected void szukaj_na_mapie(List<Address> city) {
        Address address = city.get(0);

        double longitude = address.getLongitude();
        double latitude = address.getLatitude();

        LatLng latLng = new LatLng(latitude, longitude);
        // Builds the title as "<first address line>, <country>"; with no address lines the first
        // part is empty, giving ", <country>".
        String addressText = String.format(
                "%s, %s",
                address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "",
                address.getCountryName());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title(addressText);

        map.addMarker(markerOptions);
        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        // The camera jumps to the point first, then animates the zoom to level 15 around it.
        map.animateCamera(CameraUpdateFactory.zoomTo(15));

    }

    /**
     * Returns true only when both fine and coarse location permissions are granted; one of them
     * alone is not enough.
     */
    public static boolean checkLocationPermission(final Context context)
    {
        if      (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Store the map first: the helper methods, the async tasks and the listeners below all
        // read this field.
        map = googleMap;

        // Dodajemy przycisk "MOJA LOKALIZACJA"
        if (checkLocationPermission(mapa_kontekst)) map.setMyLocationEnabled(true);

        // Padding moves the map's own controls inward by these pixel amounts (left, top, right,
        // bottom).
        map.setPadding(0,90,170,0);
        // Ustawienie buttona na lewo
        if (mapView != null && mapView.findViewById(1) != null) {
            // Get the button view
            View locationButton = ((View) mapView.findViewById(1).getParent()).findViewById(2);
            // and next place it at the bottom, with margins
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    110, 110);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
                layoutParams.setMargins(10, 120, 800,90); //W lewo,w gore, w prawo, w dół
            locationButton.setLayoutParams(layoutParams);
        }

        // Both coordinates equal to 0 are taken as "no own position": the view starts at
        // LOKACJA_STARTOWA at zoom 11. Otherwise it jumps to the own position at zoom 8 and
        // animates in to 12 over 2000 ms; the "start" marker is hidden in both cases.
        if (WARTOSCI.MojaPozLAT==0 && WARTOSCI.MojaPozLNG==0){
            Marker zaznaczenie = map.addMarker(new MarkerOptions().position(LOKACJA_STARTOWA).title("start"));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(LOKACJA_STARTOWA, 11));
            map.animateCamera(CameraUpdateFactory.zoomTo(11), 2000, null);
            zaznaczenie.setVisible(false);
        } else {
            LatLng MojaPoz = new LatLng(WARTOSCI.MojaPozLAT, WARTOSCI.MojaPozLNG);
            Marker zaznaczenie = map.addMarker(new MarkerOptions().position(MojaPoz).title("start"));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(MojaPoz, 8));
            map.animateCamera(CameraUpdateFactory.zoomTo(12), 2000, null);
            zaznaczenie.setVisible(false);
        }



        // The ClusterManager must exist before MapLocations starts, because its onPostExecute adds
        // items to it. As camera-idle and marker-click listener, it reclusters when the view
        // changes and routes marker clicks to its item listeners.
        mClusterManager = new ClusterManager<MyItem>(mapa_kontekst, map);
        map.setOnCameraIdleListener(mClusterManager);
        map.setOnMarkerClickListener(mClusterManager);
        mClusterManager.setRenderer(new OwnIconRenderer(mapa_kontekst, map,mClusterManager));
        mClusterManager.setAnimation(false);
        // A first clustering pass with no items yet; places are added later by
        // MapLocations.onPostExecute.
        mClusterManager.cluster();

        //  ************************************** Wczytywanie punktów mapy

        new MapLocations().execute();
        // The route task starts only when a route URL was set; MapLocations, started just above,
        // runs every time.
        if (WARTOSCI.url_trasy_do_wczytania != null) new WczytywanieTrasy().execute();

        // Resumes the MapView here, once the map and its listeners exist.
        mapView.onResume();

        // Get a reference to the LayoutInflater service


        LayoutInflater li = (LayoutInflater)WARTOSCI.KONTEKST.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // The MarkerManager decides which adapter draws each info window, so the adapter set on
        // the cluster marker collection below is the one used for cluster items.
        map.setInfoWindowAdapter(mClusterManager.getMarkerManager());
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);
        // Remembers the clicked item and puts its place id in WARTOSCI for the info-window click
        // handler. Returning false keeps the default click behavior of the clustering library.
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {

                WybranyMarkerItem=item;
                WARTOSCI.wybrane_miejsce_na_mapie_id=MARKER_ID_Item.get(item);

                return false;
            }
        });
        // Info windows of cluster items come from PopupAdapter, which gets the photo map so it can
        // show a preview for the marker.
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new PopupAdapter(WARTOSCI.KONTEKST, li,podglad_zdjecia));



        if(map!=null) {
            // Set straight on the map, this handles every info-window click and opens
            // przegladarka_www for the id stored last by the cluster-item click listener, plus the
            // user id.
            map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                @Override
                public void onInfoWindowClick(final Marker marker) {


                    WARTOSCI.przegladarka_adres="https://www.moto-opinie.info/android_miejsca2.php?id_miejsca=" + WARTOSCI.wybrane_miejsce_na_mapie_id+"&app_userid="+WARTOSCI.id_uzytkownika ;

                    WARTOSCI.KONTEKST.startActivity(new Intent(WARTOSCI.KONTEKST,przegladarka_www.class));

                }
            });

        }

        // Long press selects a point: it is kept only if reverse geocoding finds an address, and
        // then it replaces the previous selection marker.
        map.setOnMapLongClickListener(new GoogleMap.OnMapLongClickListener() {
            @Override
            public void onMapLongClick(LatLng point) {
                Geocoder gcd = new Geocoder(WARTOSCI.KONTEKST);
                List<Address> addresses;
                try {
                    // Asks for one address; the result only decides whether the point counts, and
                    // its contents are not used.
                    addresses = gcd.getFromLocation(point.latitude,
                            point.longitude, 1);
                } catch (IOException e) {
                    return;
                }
                // The geocoder finds no address for some points (e.g. at sea)
                if (addresses == null || addresses.isEmpty()) {
                    return;
                }
                if( marker_wybieralny != null )
                {
                    marker_wybieralny.remove();
                }
                // The chosen coordinates are published through WARTOSCI before the marker is
                // drawn, for other screens to read.
                WARTOSCI.WybranaNaMapiePozLAT=point.latitude;
                WARTOSCI.WybranaNaMapiePozLNG=point.longitude;
                // The "wybrane_miejsce" icon name gives the default pin, and the selection is
                // stored in MARKER_ID with id 0.
                marker_wybieralny=dodajMarker(map,point.latitude, point.longitude, "Wybrany obiekt", "Kliknij w przycisk w prawym dolnym rogu okna, aby wybrać opcje dotyczące wybranego miejsca. Możesz dodać miejsce lub wyświetlić co jest ciekawego w pobliżu.", "", "wybrane_miejsce",0);
                MARKER_ID.put(marker_wybieralny,0);


            }
        });



    }



    /**
     * Maps each hidden place marker to its numeric place id; the long-press marker is stored with
     * 0.
     */
    public Map<Marker, Integer> MARKER_ID = new HashMap<Marker, Integer>();
    /**
     * Maps each cluster item to its place id; the click listener reads it. MyItem does not
     * override equals, so lookups work by identity and need the same instance.
     */
    public Map<MyItem, Integer> MARKER_ID_Item = new HashMap<MyItem, Integer>();
    /**
     * Holds value 1 for markers of type "kat3"; other markers are absent.
     */
    public Map<Marker, Integer> MARKER_CZYTODROGA = new HashMap<Marker, Integer>();
    /**
     * Every hidden place marker. Noclegi holds the "kat14" and "kat15" markers, and JedzeniePicie
     * the "kat13" ones.
     */
    List<Marker> WszystkieObiekty =new ArrayList<Marker>();
    List<Marker> Noclegi =new ArrayList<Marker>();
    List<Marker> JedzeniePicie =new ArrayList<Marker>();

    /**
     * Cluster entry for one place. Being an inner class, it writes photo URIs into the enclosing
     * fragment's podglad_zdjecia as it is built.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        private final String mTitle;
        private final String mSnippet;
        private final String ikona;
        private final String id_miejsca;
        private final String image;


        /**
         * Short form: the third argument becomes the icon name, and title, snippet, id and image
         * are empty strings.
         */
        public MyItem(double lat, double lng, String snippet) {
            mPosition = new LatLng(lat, lng);
            mTitle = "";
            ikona = snippet;
            mSnippet ="";
            id_miejsca="";
            image = "";
        }

        /**
         * Full form used by MapLocations. ico is already "serce" for starred places, and id is the
         * place id as text.
         */
        public MyItem(double lat, double lng, String title, String snippet, String ico,String img,String id) {
            mPosition = new LatLng(lat, lng);
            mTitle = title;
            mSnippet = snippet;
            ikona=ico;
            id_miejsca=id;
            image=img;

            // The preview is keyed by the place id string, not by a marker id, because a cluster
            // item's marker is made later by the renderer.
            if(image!=null)podglad_zdjecia.put(id_miejsca,Uri.parse("https://miejsca.moto-opinie.info/miejsca/zdjecia/uzytkownikow/"+image));
        }

        @Override
        public LatLng getPosition() {
            return mPosition;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public String getSnippet() {
            return mSnippet;
        }

        public String getIcona() {
            return ikona;
        }
    }





    /**
     * Values 0, 1 and 3 select normal, terrain and satellite; any other value, and a map that is
     * not ready yet, leave the map unchanged.
     */
    public void ZmienTypWyswietlaniaMapy(int Typ){
        if (map!=null){
            if (Typ==0)map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            if (Typ==1)map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            if (Typ==3)map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
        }

    }

    /**
     * Created in onMapReady and used by MapLocations.onPostExecute to add items.
     */
    private ClusterManager<MyItem> mClusterManager;

    private MyItem WybranyMarkerItem;
    private FragmentManager supportFragmentManager;
    private View v;

    private boolean needsInit=false;

    /**
     * Inflates the layout and, when PierwszyRaz is set and Play services report SUCCESS, creates
     * the MapView and asks for the map asynchronously, which later calls onMapReady.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        WARTOSCI.AktywnaZakladka=5;
        int googlePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(WARTOSCI.KONTEKST);
        mapa_kontekst= inflater.getContext();
        v = inflater.inflate(R.layout.fragment_mapa, container, false);
             // When either condition fails the bare layout is returned and onMapReady never runs,
             // so no markers or routes are loaded.
             if(PierwszyRaz && googlePlayServicesAvailable == ConnectionResult.SUCCESS){
                 mapView=v.findViewById(R.id.mapka);
                 mapView.onCreate(savedInstanceState);
                 mapView.getMapAsync(this);

            // getMapAsync delivers the map later, so map is still null on the first pass and this
            // initialization runs only when the field was already set.
            if(map!=null){
                MapsInitializer.initialize(getActivity());
            }

            if (mListener != null) {
                mListener.onFragmentInteraction("Mapa miejsc i tras");
            }
        }


        return v;

    }




    /**
     * Takes the host as the listener; a host without OnFragmentInteractionListener gets a
     * RuntimeException during attach.
     */
    @Override
  public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onClusterItemInfoWindowClick(MyItem item) {

    }


    /**
     * Draws each cluster item with the icon named by its getIcona(), with its title and snippet;
     * single markers use this, while groups keep the default cluster look.
     */
    class OwnIconRenderer extends DefaultClusterRenderer<MyItem> {
        public OwnIconRenderer(Context context, GoogleMap map,ClusterManager<MyItem> clusterManager) {
            super(context, map,clusterManager);
        }

        /**
         * The options are changed before super is called, so the library builds the marker with
         * these values; the icon name must be a key in ikony.
         */
        @Override
        protected void onBeforeClusterItemRendered(MyItem item, MarkerOptions markerOptions) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(ikony.get(item.getIcona())));
            markerOptions.snippet(item.getSnippet());
            markerOptions.title(item.getTitle());
            super.onBeforeClusterItemRendered(item, markerOptions);
        }
    }





    /**
     * Loads places and roads in two stages: XML parsing runs in doInBackground, and creating
     * markers and polylines, which must happen on the main thread, runs in onPostExecute.
     */
    private class MapLocations extends AsyncTask<Void, Void, Void> {

        NodeList nodeList,nodeList2;
        @Override
        protected Void doInBackground(Void... params) {

            // Any failure, such as an unreadable file or bad XML, is printed; both node lists then
            // stay null.
            try {
                // ************************************       Wczytywanie z pliku
                File file = new File(WARTOSCI.KONTEKST.getFilesDir(), "miejsca");

                // If the file is missing nothing is parsed, so nodeList and nodeList2 stay null
                // and the loops in onPostExecute end in their catch blocks without drawing
                // anything.
                if (!file.exists()) {
                    System.out.println("Plik nie istnieje");
                } else {

                    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

                    DocumentBuilder db = dbf.newDocumentBuilder();

                    FileInputStream fis = new FileInputStream(file);
                    Document doc = db.parse(new InputSource(fis));

                    doc.getDocumentElement().normalize();

                    // All "znacznik" elements at any depth become places, and all "droga" elements
                    // become roads.
                    nodeList = doc.getElementsByTagName("znacznik");
                    nodeList2 = doc.getElementsByTagName("droga");

                }
            } catch (Exception e) {
                System.out.println("WYJĄTEK WE WCZYTYWANIU DANYCH: = " + e);

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            // Icons are registered before any marker is made, because dodajMarker and the renderer
            // look every type up here.
            ikony.put("kat1",R.drawable.kat1);
            ikony.put("kat2",R.drawable.kat2);
            ikony.put("kat3",R.drawable.kat3);
            ikony.put("kat4",R.drawable.kat4);
            ikony.put("kat5",R.drawable.kat5);
            ikony.put("kat6",R.drawable.kat6);
            ikony.put("kat7",R.drawable.kat7);
            ikony.put("kat8",R.drawable.kat8);
            ikony.put("kat9",R.drawable.kat9);
            ikony.put("kat10",R.drawable.kat10);
            ikony.put("kat11",R.drawable.kat11);
            ikony.put("kat12",R.drawable.kat12);
            ikony.put("kat13",R.drawable.kat13);
            ikony.put("kat14",R.drawable.kat14);
            ikony.put("kat15",R.drawable.kat15);
            ikony.put("serce",R.drawable.serce);
            ikony.put("serce2",R.drawable.serce2);

            //      *****           **** Wczytanie znaczników z XML *******          *****
            try {
                // Each "znacznik" with attributes gives one hidden marker plus one cluster item.
                // Elements without attributes are skipped.
                for (int temp = 0; temp < nodeList.getLength(); temp++) {
                    Node nNode = nodeList.item(temp);
                    if (nNode.hasAttributes()) {
                        NamedNodeMap attributes = nNode.getAttributes();
                        Attr lat = (Attr) attributes.getNamedItem("lat");
                        Attr lng = (Attr) attributes.getNamedItem("lng");
                        Attr nazwa = (Attr) attributes.getNamedItem("nazwa");
                        Attr opis = (Attr) attributes.getNamedItem("opis");

                        // An unparseable lat or lng stays 0. A missing attribute instead throws
                        // past these inner catches into the outer catch, which ends the loop for
                        // all remaining places.
                        double l1=0;
                        double l2=0;
                        try {
                            l1= Double.parseDouble(lat.getValue());
                        } catch (NumberFormatException nfe) {

                        }
                        try {
                            l2= Double.parseDouble(lng.getValue());
                        } catch (NumberFormatException nfe) {

                        }

                        LatLng coords = new LatLng(l1, l2);

                        Attr ikona = (Attr) nNode.getAttributes().getNamedItem("typ");
                        Attr id = (Attr) nNode.getAttributes().getNamedItem("id");
                        Attr img = (Attr) nNode.getAttributes().getNamedItem("img");
                        // A place may come without a photo; dodajMarker, MyItem and PopupAdapter take null.
                        String obrazek = img == null ? null : img.getValue();
                        String icon_name;
                           // The marker gets the raw "typ" icon and stays hidden; what the user
                           // sees is the cluster item added below.
                           Marker marker= dodajMarker(map,coords.latitude, coords.longitude, nazwa.getValue(), opis.getValue(), obrazek, ikona.getValue(), Integer.parseInt(id.getValue()));
                         marker.setVisible(false);

                        // Starred ids (in WARTOSCI.MIEJSCA_OZNACZONE_GWIAZDKA) show the "serce"
                        // icon in the cluster; all others use their "typ".
                        if(WARTOSCI.MIEJSCA_OZNACZONE_GWIAZDKA.contains(Integer.parseInt(id.getValue())))icon_name="serce";
                        else icon_name=ikona.getValue();

                        MyItem offsetItem = new MyItem(l1, l2,nazwa.getValue(), opis.getValue(),icon_name,obrazek,id.getValue());

                        // The item is drawn by OwnIconRenderer when the manager next clusters.
                        mClusterManager.addItem(offsetItem);
                        // Records the image name, possibly null, under the numeric place id for
                        // other screens.
                        WARTOSCI.obrazekurl_idmiejsca.put(Integer.parseInt(id.getValue()),obrazek);
                        MARKER_ID.put(marker,Integer.parseInt(id.getValue()));
                        MARKER_ID_Item.put(offsetItem,Integer.parseInt(id.getValue()));

                        WszystkieObiekty.add(marker);
                        //MARKER ID W LIŚCIE KTÓRA ZAWIERA INFORMACJĘ O TYM CZY MARKER OZNACZA MIEJSCE Z DROGĄ.
                        if(ikona.getValue().equals("kat3"))MARKER_CZYTODROGA.put(marker,1);


                        // Sorts markers into category lists by type: "kat13" goes to
                        // JedzeniePicie, and "kat14" and "kat15" go to Noclegi.
                        if(ikona.getValue().equals("kat13"))JedzeniePicie.add(marker);


                        if(ikona.getValue().equals("kat14"))Noclegi.add(marker);
                        if(ikona.getValue().equals("kat15"))Noclegi.add(marker);

                    }

                }
            } catch (Exception e) {
                System.out.println("BŁĄD W POS EXECUTE: = " + e);
            }



            // ******** Wczytanie drogi ****************--
            try {

                // Roads are drawn in a separate try, so a failure among the places does not stop
                // them.
                System.out.println("wczytywanie drogi start, elemnty: " + nodeList2.getLength());
                for (int temp = 0; temp < nodeList2.getLength(); temp++) {
                    System.out.println("pętla start ");
                    Node nNode = nodeList2.item(temp);

                    // Roads are magenta polylines, 5 pixels wide, following geodesic curves.
                    PolylineOptions rectOptions = new PolylineOptions().width(5).color(Color.rgb(255,0,255)).geodesic(true);
                    // Counts the points of this road
                    int punkty_drogi=0;

                    // Only a "droga" with attributes is read; its point children are direct child
                    // nodes that have attributes, so whitespace text nodes are skipped.
                    if (nNode.hasAttributes()) {

                        NodeList nList = nNode.getChildNodes();

                        for (int i = 0; i < nList.getLength(); i++) {
                            Node nNode2 = nList.item(i);

                            if (nNode2.hasAttributes()) {
                                Attr lat = (Attr) nNode2.getAttributes().getNamedItem("lat");
                                Attr lng = (Attr) nNode2.getAttributes().getNamedItem("lng");

                                double l1 = 0;
                                double l2 = 0;
                                try {
                                    l1 = Double.parseDouble(lat.getValue());
                                } catch (NumberFormatException nfe) {

                                }
                                try {
                                    l2 = Double.parseDouble(lng.getValue());
                                } catch (NumberFormatException nfe) {

                                }

                                rectOptions.add(new LatLng(l1,l2));
                                punkty_drogi++;
                            }
                        }
                    }

                    // A road needs at least three points: with 2 points nothing is drawn, with 3 a
                    // line is drawn.
                    if (punkty_drogi>2) {
                        map.addPolyline(rectOptions);

                    }

                }

            } catch (Exception e) {
                System.out.println("błąd w POS EXECUTE: = " + e);
            }

        }

    }


    /**
     * Downloads one route from WARTOSCI.url_trasy_do_wczytania and draws it in red. It is started
     * from onMapReady only when that URL is set.
     */
    private class WczytywanieTrasy extends AsyncTask<Void, Void, Void> {
        List<LatLng> PunktyTrasy;

        NodeList nodeList;
        @Override
        protected Void doInBackground(Void... params) {

            try {
                // The download and parsing run off the main thread; any failure is printed and
                // nodeList stays null.
                URL text = new URL(WARTOSCI.url_trasy_do_wczytania);

                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                DocumentBuilder db = dbf.newDocumentBuilder();

                Document doc = db.parse(new InputSource(text.openStream()));

                doc.getDocumentElement().normalize();

                // Every "punkt" element becomes one route point, in document order.
                nodeList = doc.getElementsByTagName("punkt");

            } catch (Exception e) {
                System.out.println("BŁĄD. Nie wczytano trasy: = " + e);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {

            // If loading failed, nodeList is null and the first line throws into the catch below,
            // so no route is drawn.
            try {
                System.out.println("punktów trasy: = " + nodeList.getLength());
                PolylineOptions rectOptions = new PolylineOptions()
                        .width(5)
                        .color(Color.RED)
                        .geodesic(true);
                int punkty_trasy=0;
                for (int temp = 0; temp < nodeList.getLength(); temp++) {
                    Node nNode = nodeList.item(temp);

                    if (nNode.hasAttributes()) {
                        NamedNodeMap attributes = nNode.getAttributes();
                        Attr lat = (Attr) attributes.getNamedItem("lat");
                        Attr lng = (Attr) attributes.getNamedItem("lng");


                        double l1=0;
                        double l2=0;
                        try {
                            l1= Double.parseDouble(lat.getValue());
                        } catch (NumberFormatException nfe) {

                        }
                        try {
                            l2= Double.parseDouble(lng.getValue());
                        } catch (NumberFormatException nfe) {

                        }

                        rectOptions.add(new LatLng(l1, l2));

                        punkty_trasy++;
                    }
                }
                System.out.println("Pętla punktów: = "+punkty_trasy);
                // As with roads, at least three points are needed: 3 points are drawn, while 2 or
                // fewer are dropped.
                if (punkty_trasy>2) {
                    map.addPolyline(rectOptions);
                }

            } catch (Exception e) {
                System.out.println("BŁĄD W POS EXECUTE punktów: = " + e);


            }


        }

    }


}
