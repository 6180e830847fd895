/*
 * Provides typed access to the fragment_ksiazkaserwisowa layout, whose FrameLayout root contains a
 * WebView with ID przegladarka. inflate builds the view tree and passes it to bind. bind requires
 * the WebView and throws with its resource name when it cannot be found, so przegladarka is
 * non-null in every constructed binding.
 */
package com.seldarix.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldarix.info.R;

public final class FragmentKsiazkaserwisowaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView przegladarka;

  private FragmentKsiazkaserwisowaBinding(@NonNull FrameLayout rootView,
      @NonNull WebView przegladarka) {
    this.rootView = rootView;
    this.przegladarka = przegladarka;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKsiazkaserwisowaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKsiazkaserwisowaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to the
    // parent, while leaving the add step to the check below.
    View root = inflater.inflate(R.layout.fragment_ksiazkaserwisowa, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKsiazkaserwisowaBinding bind(@NonNull View rootView) {
    WebView przegladarka = ViewBindings.findChildViewById(rootView, R.id.przegladarka);

    if (przegladarka == null) {
      String missingId = rootView.getResources().getResourceName(R.id.przegladarka);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast fails if the top element is not a FrameLayout.
    return new FragmentKsiazkaserwisowaBinding((FrameLayout) rootView, przegladarka);
  }
}
