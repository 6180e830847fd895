/*
 * Binds the content_main layout: a ConstraintLayout root holding a bottom navigation view, a
 * floating action button and a RelativeLayout with ID mainFrame. inflate creates the tree,
 * optionally adds it to a parent, and passes it to bind. bind fetches the three children in turn,
 * and the first one absent ends the lookup with an exception naming its ID. Otherwise all three go
 * into a binding whose fields are then non-null.
 */
package com.seldarix.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldarix.info.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavInstructor;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout mainFrame;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavInstructor, @NonNull FloatingActionButton fab,
      @NonNull RelativeLayout mainFrame) {
    this.rootView = rootView;
    this.bottomNavInstructor = bottomNavInstructor;
    this.fab = fab;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The root is added after inflation so
      // bind gets the layout's own root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Order matters for the error: with mainFrame and fab both missing, fab is reported because it
    // is checked first.
    missingId: {
      id = R.id.bottom_nav_instructor;
      BottomNavigationView bottomNavInstructor = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavInstructor == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.mainFrame;
      RelativeLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root cast fails if the layout's top element
      // is not a ConstraintLayout.
      return new ContentMainBinding((ConstraintLayout) rootView, bottomNavInstructor, fab,
          mainFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
