/*
 * Binds the views of the repas_row layout, a CardView holding text views, an image, plus and minus
 * images and a counter inside a LinearLayout. inflate builds the row from the layout and passes
 * its root to bind; bind looks up each of the eight children by id and returns a binding whose
 * public final fields point straight at them, or throws naming the first child it could not find.
 * Because the fields are final, a binding stays tied to the one row view it was created from.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class RepasRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final TextView designationRepas;

  @NonNull
  public final ImageView imageRepas;

  @NonNull
  public final TextView instantRepas;

  @NonNull
  public final ImageView minusIV;

  @NonNull
  public final ImageView plusIV;

  @NonNull
  public final TextView prix;

  @NonNull
  public final LinearLayout quantiteLayout;

  private RepasRowBinding(@NonNull CardView rootView, @NonNull TextView counterTv,
      @NonNull TextView designationRepas, @NonNull ImageView imageRepas,
      @NonNull TextView instantRepas, @NonNull ImageView minusIV, @NonNull ImageView plusIV,
      @NonNull TextView prix, @NonNull LinearLayout quantiteLayout) {
    this.rootView = rootView;
    this.counterTv = counterTv;
    this.designationRepas = designationRepas;
    this.imageRepas = imageRepas;
    this.instantRepas = instantRepas;
    this.minusIV = minusIV;
    this.plusIV = plusIV;
    this.prix = prix;
    this.quantiteLayout = quantiteLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RepasRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepasRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params that suit that
    // parent's type, while the row stays detached; it is added only through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.repas_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepasRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // As in the other bindings, id always names the view currently sought, so a break reports
      // it; layout ids such as designation_repas and image_repas map to the camel-case fields
      // below.
      id = R.id.counterTv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.designation_repas;
      TextView designationRepas = ViewBindings.findChildViewById(rootView, id);
      if (designationRepas == null) {
        break missingId;
      }

      id = R.id.image_repas;
      ImageView imageRepas = ViewBindings.findChildViewById(rootView, id);
      if (imageRepas == null) {
        break missingId;
      }

      id = R.id.instantRepas;
      TextView instantRepas = ViewBindings.findChildViewById(rootView, id);
      if (instantRepas == null) {
        break missingId;
      }

      id = R.id.minusIV;
      ImageView minusIV = ViewBindings.findChildViewById(rootView, id);
      if (minusIV == null) {
        break missingId;
      }

      id = R.id.plusIV;
      ImageView plusIV = ViewBindings.findChildViewById(rootView, id);
      if (plusIV == null) {
        break missingId;
      }

      id = R.id.prix;
      TextView prix = ViewBindings.findChildViewById(rootView, id);
      if (prix == null) {
        break missingId;
      }

      id = R.id.quantiteLayout;
      LinearLayout quantiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantiteLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null,
      // matching the @NonNull fields.
      return new RepasRowBinding((CardView) rootView, counterTv, designationRepas, imageRepas,
          instantRepas, minusIV, plusIV, prix, quantiteLayout);
    }
    // For example, if the prix view is absent, the message is the fixed prefix followed by the
    // resource name whose entry is prix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
