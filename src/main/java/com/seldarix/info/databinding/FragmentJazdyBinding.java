/*
 * Binds the fragment_jazdy layout: a FrameLayout root holding a Google Maps MapView with ID mapka.
 * inflate creates the tree and optionally attaches it. bind then checks for the MapView and
 * returns a binding only when it is present.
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

public final class FragmentJazdyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapka;

  private FragmentJazdyBinding(@NonNull FrameLayout rootView, @NonNull MapView mapka) {
    this.rootView = rootView;
    this.mapka = mapka;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJazdyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJazdyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here keeps the returned view as the layout root. Attaching happens afterwards,
    // and only when requested.
    View root = inflater.inflate(R.layout.fragment_jazdy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJazdyBinding bind(@NonNull View rootView) {
    // A missing MapView leads to an exception whose message carries the resource name of mapka.
    MapView mapka = ViewBindings.findChildViewById(rootView, R.id.mapka);

    if (mapka == null) {
      String missingId = rootView.getResources().getResourceName(R.id.mapka);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentJazdyBinding((FrameLayout) rootView, mapka);
  }
}
