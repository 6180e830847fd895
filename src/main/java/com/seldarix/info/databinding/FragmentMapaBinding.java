/*
 * Binds the fragment_mapa layout, whose FrameLayout root is exposed twice, through getRoot and as
 * the fragmentmapaid field, alongside a MapView child with ID mapka. inflate builds the tree and
 * passes it to bind. bind takes the root itself as fragmentmapaid, then looks up only the MapView,
 * throwing with its resource name if it is missing.
 */
package com.seldarix.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.seldarix.info.R;

public final class FragmentMapaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final FrameLayout fragmentmapaid;

  @NonNull
  public final MapView mapka;

  private FragmentMapaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentmapaid,
      @NonNull MapView mapka) {
    this.rootView = rootView;
    this.fragmentmapaid = fragmentmapaid;
    this.mapka = mapka;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mapa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // fragmentmapaid needs no lookup because it is the root itself, which findChildViewById
      // would not search.
      FrameLayout fragmentmapaid = (FrameLayout) rootView;
      id = R.id.mapka;
      MapView mapka = ViewBindings.findChildViewById(rootView, id);
      if (mapka == null) {
        break missingId;
      }

      // Both FrameLayout arguments are the same root object.
      return new FragmentMapaBinding((FrameLayout) rootView, fragmentmapaid, mapka);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
