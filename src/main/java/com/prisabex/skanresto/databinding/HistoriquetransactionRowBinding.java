/*
 * Wraps the historiquetransaction_row layout: a CardView root and four TextViews read by bind.
 * inflate creates the card and optionally adds it to the given parent before binding; the instance
 * is only built once all four lookups succeed, so its fields are never null.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class HistoriquetransactionRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView montantTv;

  private HistoriquetransactionRowBinding(@NonNull CardView rootView, @NonNull TextView actionTv,
      @NonNull TextView dateTv, @NonNull TextView modeTv, @NonNull TextView montantTv) {
    this.rootView = rootView;
    this.actionTv = actionTv;
    this.dateTv = dateTv;
    this.modeTv = modeTv;
    this.montantTv = montantTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoriquetransactionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoriquetransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching here would make inflate return
    // the parent instead of the card.
    View root = inflater.inflate(R.layout.historiquetransaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoriquetransactionRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The four lookups run actionTv, dateTv, modeTv, montantTv; a break leaves id at the first one
    // missing, e.g. R.id.modeTv when the first two exist but modeTv does not.
    missingId: {
      id = R.id.actionTv;
      TextView actionTv = ViewBindings.findChildViewById(rootView, id);
      if (actionTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.modeTv;
      TextView modeTv = ViewBindings.findChildViewById(rootView, id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.montantTv;
      TextView montantTv = ViewBindings.findChildViewById(rootView, id);
      if (montantTv == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new HistoriquetransactionRowBinding((CardView) rootView, actionTv, dateTv, modeTv,
          montantTv);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
