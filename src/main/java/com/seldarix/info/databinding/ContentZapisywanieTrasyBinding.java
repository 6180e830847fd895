/*
 * Gives typed access to the content_zapisywanie_trasy layout: a LinearLayout root with three
 * buttons, an image, a nested LinearLayout, a Switch and a status TextView. inflate produces the
 * view tree and forwards it to bind, which is also the entry point for a tree inflated elsewhere.
 * bind resolves the seven children one after another and aborts at the first missing ID, so a
 * binding is constructed only when the layout contains all of them. The fields are final and set
 * once in the private constructor.
 */
package com.seldarix.info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldarix.info.R;

public final class ContentZapisywanieTrasyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button buttonPauzujZapisTrasy;

  @NonNull
  public final Button buttonZapisztrase;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Switch switchUdostepniajlokalizacje;

  @NonNull
  public final TextView textviewStatus;

  private ContentZapisywanieTrasyBinding(@NonNull LinearLayout rootView, @NonNull Button button2,
      @NonNull Button buttonPauzujZapisTrasy, @NonNull Button buttonZapisztrase,
      @NonNull ImageView imageView2, @NonNull LinearLayout linearLayout1,
      @NonNull Switch switchUdostepniajlokalizacje, @NonNull TextView textviewStatus) {
    this.rootView = rootView;
    this.button2 = button2;
    this.buttonPauzujZapisTrasy = buttonPauzujZapisTrasy;
    this.buttonZapisztrase = buttonZapisztrase;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.switchUdostepniajlokalizacje = switchUdostepniajlokalizacje;
    this.textviewStatus = textviewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentZapisywanieTrasyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentZapisywanieTrasyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Adding is done separately so
    // the returned root is the layout's LinearLayout even when attaching.
    View root = inflater.inflate(R.layout.content_zapisywanie_trasy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentZapisywanieTrasyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // The seven lookups run in a fixed order. For example, if only switch_udostepniajlokalizacje
    // and textview_status are absent, the exception names switch_udostepniajlokalizacje.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_pauzuj_zapis_trasy;
      Button buttonPauzujZapisTrasy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPauzujZapisTrasy == null) {
        break missingId;
      }

      id = R.id.button_zapisztrase;
      Button buttonZapisztrase = ViewBindings.findChildViewById(rootView, id);
      if (buttonZapisztrase == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      // linearLayout1 is a child layout found by ID, distinct from the root LinearLayout returned
      // by getRoot.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.switch_udostepniajlokalizacje;
      Switch switchUdostepniajlokalizacje = ViewBindings.findChildViewById(rootView, id);
      if (switchUdostepniajlokalizacje == null) {
        break missingId;
      }

      id = R.id.textview_status;
      TextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatus == null) {
        break missingId;
      }

      // Every local here is non-null. The root cast requires the layout's top element to be a
      // LinearLayout.
      return new ContentZapisywanieTrasyBinding((LinearLayout) rootView, button2,
          buttonPauzujZapisTrasy, buttonZapisztrase, imageView2, linearLayout1,
          switchUdostepniajlokalizacje, textviewStatus);
    }
    // id still holds the ID whose lookup failed, which getResourceName turns into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
