/*
 * Holds typed references to the close button and the order section of the order-success layout.
 * They are checked when the binding is created, so callers can use the public fields without null
 * checks. Either inflate overload ends in bind, which looks up each child by id and fails on the
 * first one that is absent.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class ActivityCommandeSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fermer;

  @NonNull
  public final LinearLayout sectionCommande;

  private ActivityCommandeSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button fermer,
      @NonNull LinearLayout sectionCommande) {
    this.rootView = rootView;
    this.fermer = fermer;
    this.sectionCommande = sectionCommande;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommandeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommandeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params. The view is
    // then added by hand when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_commande_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommandeSuccessBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.fermer;
      Button fermer = ViewBindings.findChildViewById(rootView, id);
      if (fermer == null) {
        break missingId;
      }

      id = R.id.sectionCommande;
      LinearLayout sectionCommande = ViewBindings.findChildViewById(rootView, id);
      if (sectionCommande == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityCommandeSuccessBinding((LinearLayout) rootView, fermer, sectionCommande);
    }
    // Turns the numeric id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
