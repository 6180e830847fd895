/*
 * Holds the views of the fragment_grupy layout, a FrameLayout root with a WebView child whose ID
 * is przegladarka2. Both inflate overloads end in bind. bind looks up that one child, fails with
 * an exception naming the ID if it is missing, and otherwise builds the binding.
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

public final class FragmentGrupyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView przegladarka2;

  private FragmentGrupyBinding(@NonNull FrameLayout rootView, @NonNull WebView przegladarka2) {
    this.rootView = rootView;
    this.przegladarka2 = przegladarka2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrupyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrupyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grupy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrupyBinding bind(@NonNull View rootView) {
    // findChildViewById returns null rather than throwing when no descendant has the ID, hence the
    // check below.
    WebView przegladarka2 = ViewBindings.findChildViewById(rootView, R.id.przegladarka2);

    if (przegladarka2 == null) {
      String missingId = rootView.getResources().getResourceName(R.id.przegladarka2);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root assumes the layout's top element is a FrameLayout.
    return new FragmentGrupyBinding((FrameLayout) rootView, przegladarka2);
  }
}
