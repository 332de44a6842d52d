/*
 * Exposes the meal-list screen's seven required views as typed final fields beside a LinearLayout
 * root. inflate builds the view tree and hands it to bind. bind resolves commander, progress,
 * repasRecyclerView, sectionCommande, textPassCommande, titreListePlat and tvdatePicker in that
 * order. It throws NullPointerException naming the first one that is absent, so a successful bind
 * sets every field.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class ActivityListeRepasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commander;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView repasRecyclerView;

  @NonNull
  public final LinearLayout sectionCommande;

  @NonNull
  public final TextView textPassCommande;

  @NonNull
  public final TextView titreListePlat;

  @NonNull
  public final TextView tvdatePicker;

  /**
   * Takes views that have already been resolved; only bind calls it.
   */
  private ActivityListeRepasBinding(@NonNull LinearLayout rootView, @NonNull Button commander,
      @NonNull ProgressBar progress, @NonNull RecyclerView repasRecyclerView,
      @NonNull LinearLayout sectionCommande, @NonNull TextView textPassCommande,
      @NonNull TextView titreListePlat, @NonNull TextView tvdatePicker) {
    this.rootView = rootView;
    this.commander = commander;
    this.progress = progress;
    this.repasRecyclerView = repasRecyclerView;
    this.sectionCommande = sectionCommande;
    this.textPassCommande = textPassCommande;
    this.titreListePlat = titreListePlat;
    this.tvdatePicker = tvdatePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListeRepasBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes get no container to resolve against, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListeRepasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment stays under the caller's control; parent is
    // then used only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_liste_repas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListeRepasBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it pointing at the failed view's
    // id.
    missingId: {
      id = R.id.commander;
      Button commander = ViewBindings.findChildViewById(rootView, id);
      if (commander == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.repasRecyclerView;
      // Only the view's presence is checked; no adapter or layout manager is set on the
      // RecyclerView here.
      RecyclerView repasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repasRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionCommande;
      LinearLayout sectionCommande = ViewBindings.findChildViewById(rootView, id);
      if (sectionCommande == null) {
        break missingId;
      }

      id = R.id.textPassCommande;
      TextView textPassCommande = ViewBindings.findChildViewById(rootView, id);
      if (textPassCommande == null) {
        break missingId;
      }

      id = R.id.titreListePlat;
      TextView titreListePlat = ViewBindings.findChildViewById(rootView, id);
      if (titreListePlat == null) {
        break missingId;
      }

      id = R.id.tvdatePicker;
      TextView tvdatePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvdatePicker == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ActivityListeRepasBinding((LinearLayout) rootView, commander, progress,
          repasRecyclerView, sectionCommande, textPassCommande, titreListePlat, tvdatePicker);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
