/*
 * Binds the fragment_listamiejsc layout, a FrameLayout root with a WebView child identified as
 * przegladarka. Both inflate overloads funnel into bind. bind looks up the child and throws,
 * naming the ID, if it is absent; otherwise it pairs the cast root with the WebView in a new
 * binding.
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

public final class FragmentListamiejscBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView przegladarka;

  private FragmentListamiejscBinding(@NonNull FrameLayout rootView, @NonNull WebView przegladarka) {
    this.rootView = rootView;
    this.przegladarka = przegladarka;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListamiejscBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListamiejscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_listamiejsc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListamiejscBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched, not rootView itself.
    WebView przegladarka = ViewBindings.findChildViewById(rootView, R.id.przegladarka);

    if (przegladarka == null) {
      String missingId = rootView.getResources().getResourceName(R.id.przegladarka);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The private constructor is reached only through this path, after the lookup succeeded.
    return new FragmentListamiejscBinding((FrameLayout) rootView, przegladarka);
  }
}
