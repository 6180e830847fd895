/*
 * Holds typed references to the views of the activity_zapisywanie_trasy layout: a
 * CoordinatorLayout root with two buttons, a floating action button and a toolbar. Callers either
 * go through inflate, which builds the view tree and hands it to bind, or pass an existing tree
 * straight to bind. bind looks up each child by ID and stops at the first one missing, raising an
 * error that names it. The binding is built only when all four are found, so every public field is
 * non-null once an instance exists.
 */
package com.seldarix.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seldarix.info.R;

public final class ActivityZapisywanieTrasyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonPokazujMojaPozycje;

  @NonNull
  public final Button buttonZapisztrase;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private ActivityZapisywanieTrasyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonPokazujMojaPozycje, @NonNull Button buttonZapisztrase,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPokazujMojaPozycje = buttonPokazujMojaPozycje;
    this.buttonZapisztrase = buttonZapisztrase;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZapisywanieTrasyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZapisywanieTrasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from the parent
    // without adding the view. Attaching is done by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_zapisywanie_trasy, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZapisywanieTrasyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and if several views are missing only the first one reached is
    // reported. For example, with both fab and toolbar missing, the error names fab.
    missingId: {
      id = R.id.button_pokazuj_moja_pozycje;
      Button buttonPokazujMojaPozycje = ViewBindings.findChildViewById(rootView, id);
      if (buttonPokazujMojaPozycje == null) {
        break missingId;
      }

      id = R.id.button_zapisztrase;
      Button buttonZapisztrase = ViewBindings.findChildViewById(rootView, id);
      if (buttonZapisztrase == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose top element is not a CoordinatorLayout
      // fails here with a ClassCastException.
      return new ActivityZapisywanieTrasyBinding((CoordinatorLayout) rootView,
          buttonPokazujMojaPozycje, buttonZapisztrase, fab, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
