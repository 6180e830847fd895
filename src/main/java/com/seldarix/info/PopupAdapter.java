/*
 * Fills Google Maps marker info windows with a reused popup view showing the marker's title,
 * snippet and a Picasso-loaded thumbnail. The thumbnail name is looked up in
 * WARTOSCI.obrazekurl_idmiejsca by WARTOSCI.wybrane_miejsce_na_mapie_id, not by the marker, so
 * that id must be set before the window opens. Picasso loads asynchronously, so MarkerCallback
 * reopens the window when the image arrives. That calls getInfoContents again, and the lastMarker
 * check then returns the same view without a new load.
 */
package com.seldarix.info;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

class PopupAdapter implements GoogleMap.InfoWindowAdapter {
    private View popup=null;
    private LayoutInflater inflater=null;
    private HashMap<String, Uri> images;
    private Context ctxt=null;
    /**
     * Pixel sizes of the thumbnail; they stay -1 only until the constructor reads them from
     * dimension resources.
     */
    private int iconWidth = -1;
    private int iconHeight = -1;
    private Marker lastMarker = null;

    PopupAdapter(Context ctxt, LayoutInflater inflater, HashMap<String, Uri> images) {
        this.ctxt=ctxt;
        this.inflater=inflater;
        this.images=images;

        iconWidth =  ctxt.getResources().getDimensionPixelSize(R.dimen.icon_width);
        iconHeight =  ctxt.getResources().getDimensionPixelSize(R.dimen.icon_height);

    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null keeps the map's default window frame and makes it call getInfoContents
        // for the inner view.
        return(null);
    }

    /**
     * Static, so every adapter instance shares the last bound image view.
     */
    static ImageView icon;
    @Override
    public View getInfoContents(Marker marker) {
        // Inflated once and then reused for every marker.
        if (popup == null) {
            popup=inflater.inflate(R.layout.popup, null);
        }

        // Rebinds only for a different marker; the same marker, reopened after its image loads,
        // gets the view back unchanged.
        if (lastMarker == null || !lastMarker.getId().equals(marker.getId()))
        {
            lastMarker = marker;
        TextView tv=popup.findViewById(R.id.title);
        tv.setText(marker.getTitle());
        tv=popup.findViewById(R.id.snippet);
        tv.setText(marker.getSnippet());

        icon=popup.findViewById(R.id.icon);

            String obrazek = WARTOSCI.obrazekurl_idmiejsca.get(WARTOSCI.wybrane_miejsce_na_mapie_id);
            Uri u= Uri.parse("https://miejsca.ridersite.example/miejsca/zdjecia/uzytkownikow/"+ obrazek);

            String urlstr = u.toString();
            // A missing or empty file name falls back to the placeholder image.
            if (obrazek == null || obrazek.compareTo("")==0)
            {
                u= Uri.parse("https://miejsca.ridersite.example/brak_podgladu.jpg");

            }
         if (u != null && urlstr.compareTo("")!=0){
         icon.setVisibility(ImageView.VISIBLE);
           // Resized to the icon dimensions and fitted inside them without cropping; the callback
           // refreshes the window on success.
           Picasso.with(ctxt)
                 .load(u)
                 .resize(iconWidth, iconHeight)
                 .noFade().centerInside()
                 .into(icon, new MarkerCallback(marker));
        }
        else{
          icon.setVisibility(ImageView.GONE);
        }

        }

        return popup;
    }

    static class MarkerCallback implements Callback {
        Marker marker=null;

        MarkerCallback(Marker marker) {
            this.marker=marker;
        }

        @Override
        public void onError() {
            Log.e(getClass().getSimpleName(), "Error loading thumbnail!");
        }

        @Override
        public void onSuccess() {
            // The map draws an info window as a static snapshot, so reopening a shown window
            // redraws it with the loaded image.
            if (marker != null && marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }


        }
    }
}
