/*
 * Binds the choix_instant_layout layout: the three radio buttons, their RadioGroup, the
 * validerChoix button and the LinearLayout root. Callers go through inflate or bind. bind looks up
 * each child by id and stops at the first missing one with a NullPointerException that names it;
 * otherwise it builds the binding with every field non-null.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class ChoixInstantLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton dejeuner;

  @NonNull
  public final RadioButton diner;

  @NonNull
  public final RadioButton petitdej;

  /**
   * Same object as rootView, because bind takes it from the root itself and not from an id lookup.
   */
  @NonNull
  public final LinearLayout popupPaiement;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final Button validerChoix;

  private ChoixInstantLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton dejeuner,
      @NonNull RadioButton diner, @NonNull RadioButton petitdej,
      @NonNull LinearLayout popupPaiement, @NonNull RadioGroup radiogroup,
      @NonNull Button validerChoix) {
    this.rootView = rootView;
    this.dejeuner = dejeuner;
    this.diner = diner;
    this.petitdej = petitdej;
    this.popupPaiement = popupPaiement;
    this.radiogroup = radiogroup;
    this.validerChoix = validerChoix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoixInstantLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoixInstantLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.choix_instant_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoixInstantLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The order of checks decides which id is reported: with dejeuner present and diner absent, id
    // holds R.id.diner when the block is left, so the message names diner even if validerChoix is
    // also missing.
    missingId: {
      id = R.id.dejeuner;
      RadioButton dejeuner = ViewBindings.findChildViewById(rootView, id);
      if (dejeuner == null) {
        break missingId;
      }

      id = R.id.diner;
      RadioButton diner = ViewBindings.findChildViewById(rootView, id);
      if (diner == null) {
        break missingId;
      }

      id = R.id.petitdej;
      RadioButton petitdej = ViewBindings.findChildViewById(rootView, id);
      if (petitdej == null) {
        break missingId;
      }

      // popupPaiement is the root itself, cast rather than looked up, so it can never be the
      // missing view; a root that is not a LinearLayout throws ClassCastException here, after the
      // three radio buttons were found.
      LinearLayout popupPaiement = (LinearLayout) rootView;

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.validerChoix;
      Button validerChoix = ViewBindings.findChildViewById(rootView, id);
      if (validerChoix == null) {
        break missingId;
      }

      return new ChoixInstantLayoutBinding((LinearLayout) rootView, dejeuner, diner, petitdej,
          popupPaiement, radiogroup, validerChoix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
