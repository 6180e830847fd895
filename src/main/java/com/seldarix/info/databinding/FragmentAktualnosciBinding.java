/*
 * Wraps the fragment_aktualnosci layout, whose only bound view is its FrameLayout root, so no
 * child views are looked up. inflate creates the tree and bind simply checks and casts the root.
 */
package com.seldarix.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldarix.info.R;

public final class FragmentAktualnosciBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentAktualnosciBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAktualnosciBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAktualnosciBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_aktualnosci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAktualnosciBinding bind(@NonNull View rootView) {
    // The annotation does not enforce non-null at runtime, so a null root is rejected explicitly,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the root is not a FrameLayout.
    return new FragmentAktualnosciBinding((FrameLayout) rootView);
  }
}
