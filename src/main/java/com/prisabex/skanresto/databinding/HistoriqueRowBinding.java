/*
 * Wraps one historique_row item, a CardView holding seven TextViews and one ImageView, as a typed
 * object. inflate builds the card, optionally adds it to a parent, and hands it to bind; bind
 * searches each child by id, in the order the fields are declared, and only then calls the private
 * constructor. The many same-typed TextView fields mean the constructor's argument order is what
 * ties each view to its field.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class HistoriqueRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateCommande;

  @NonNull
  public final TextView dateDestination;

  @NonNull
  public final TextView designationRepas;

  @NonNull
  public final TextView heureCommande;

  @NonNull
  public final ImageView imageRepas;

  @NonNull
  public final TextView prixRepas;

  @NonNull
  public final TextView quantiteTv;

  @NonNull
  public final TextView statut;

  private HistoriqueRowBinding(@NonNull CardView rootView, @NonNull TextView dateCommande,
      @NonNull TextView dateDestination, @NonNull TextView designationRepas,
      @NonNull TextView heureCommande, @NonNull ImageView imageRepas, @NonNull TextView prixRepas,
      @NonNull TextView quantiteTv, @NonNull TextView statut) {
    this.rootView = rootView;
    this.dateCommande = dateCommande;
    this.dateDestination = dateDestination;
    this.designationRepas = designationRepas;
    this.heureCommande = heureCommande;
    this.imageRepas = imageRepas;
    this.prixRepas = prixRepas;
    this.quantiteTv = quantiteTv;
    this.statut = statut;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoriqueRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoriqueRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the card itself; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.historique_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoriqueRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so a break reports the first absent child; with
    // dateDestination missing, the remaining six children are never searched.
    missingId: {
      id = R.id.dateCommande;
      TextView dateCommande = ViewBindings.findChildViewById(rootView, id);
      if (dateCommande == null) {
        break missingId;
      }

      id = R.id.dateDestination;
      TextView dateDestination = ViewBindings.findChildViewById(rootView, id);
      if (dateDestination == null) {
        break missingId;
      }

      // Two ids here, designation_repas and image_repas, are snake case while their fields are
      // camel case; the field names do not have to match the ids.
      id = R.id.designation_repas;
      TextView designationRepas = ViewBindings.findChildViewById(rootView, id);
      if (designationRepas == null) {
        break missingId;
      }

      id = R.id.heureCommande;
      TextView heureCommande = ViewBindings.findChildViewById(rootView, id);
      if (heureCommande == null) {
        break missingId;
      }

      id = R.id.image_repas;
      ImageView imageRepas = ViewBindings.findChildViewById(rootView, id);
      if (imageRepas == null) {
        break missingId;
      }

      id = R.id.prixRepas;
      TextView prixRepas = ViewBindings.findChildViewById(rootView, id);
      if (prixRepas == null) {
        break missingId;
      }

      id = R.id.quantiteTv;
      TextView quantiteTv = ViewBindings.findChildViewById(rootView, id);
      if (quantiteTv == null) {
        break missingId;
      }

      id = R.id.statut;
      TextView statut = ViewBindings.findChildViewById(rootView, id);
      if (statut == null) {
        break missingId;
      }

      // The root must be a CardView for this cast; all eight children are non-null by this point.
      return new HistoriqueRowBinding((CardView) rootView, dateCommande, dateDestination,
          designationRepas, heureCommande, imageRepas, prixRepas, quantiteTv, statut);
    }
    // getResourceName gives the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
