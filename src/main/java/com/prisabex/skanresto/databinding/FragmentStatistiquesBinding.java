/*
 * Binds the fragment_statistiques layout, whose root is a NestedScrollView, to an object holding
 * thirteen child views: eleven TextViews, one RecyclerView and one ProgressBar. bind finds each
 * child by id in a fixed order and builds the instance only when all thirteen are present; the
 * inflate overloads create the tree first and then delegate to bind. Each field is final and set
 * once, so an instance always points at the views of the single tree it was bound to.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class FragmentStatistiquesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView chargeAnnuel;

  @NonNull
  public final TextView consoAnneeOM;

  @NonNull
  public final TextView consoAnneePortefeuille;

  @NonNull
  public final TextView consoJourTv;

  @NonNull
  public final TextView consoMoisOM;

  @NonNull
  public final TextView consoMoisPortefeuille;

  @NonNull
  public final TextView consoMoisTv;

  @NonNull
  public final TextView consoannelleTv;

  @NonNull
  public final RecyclerView consommationrecyyclerview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView subventionAnnee;

  @NonNull
  public final TextView subventionDuMois;

  /**
   * Eleven of these parameters share the TextView type, so the compiler cannot catch two of them
   * swapped; the call in bind must keep the same order or views end up under the wrong field
   * names.
   */
  private FragmentStatistiquesBinding(@NonNull NestedScrollView rootView, @NonNull TextView charge,
      @NonNull TextView chargeAnnuel, @NonNull TextView consoAnneeOM,
      @NonNull TextView consoAnneePortefeuille, @NonNull TextView consoJourTv,
      @NonNull TextView consoMoisOM, @NonNull TextView consoMoisPortefeuille,
      @NonNull TextView consoMoisTv, @NonNull TextView consoannelleTv,
      @NonNull RecyclerView consommationrecyyclerview, @NonNull ProgressBar progress,
      @NonNull TextView subventionAnnee, @NonNull TextView subventionDuMois) {
    this.rootView = rootView;
    this.charge = charge;
    this.chargeAnnuel = chargeAnnuel;
    this.consoAnneeOM = consoAnneeOM;
    this.consoAnneePortefeuille = consoAnneePortefeuille;
    this.consoJourTv = consoJourTv;
    this.consoMoisOM = consoMoisOM;
    this.consoMoisPortefeuille = consoMoisPortefeuille;
    this.consoMoisTv = consoMoisTv;
    this.consoannelleTv = consoannelleTv;
    this.consommationrecyyclerview = consommationrecyyclerview;
    this.progress = progress;
    this.subventionAnnee = subventionAnnee;
    this.subventionDuMois = subventionDuMois;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatistiquesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatistiquesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters; attaching is left to the check
    // below so the method returns the binding's own root.
    View root = inflater.inflate(R.layout.fragment_statistiques, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatistiquesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the listed order and stop at the first absence: if consoJourTv and
    // subventionDuMois are both missing, only consoJourTv is reported, because id was last set to
    // it before the break.
    missingId: {
      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.chargeAnnuel;
      TextView chargeAnnuel = ViewBindings.findChildViewById(rootView, id);
      if (chargeAnnuel == null) {
        break missingId;
      }

      id = R.id.consoAnneeOM;
      TextView consoAnneeOM = ViewBindings.findChildViewById(rootView, id);
      if (consoAnneeOM == null) {
        break missingId;
      }

      id = R.id.consoAnneePortefeuille;
      TextView consoAnneePortefeuille = ViewBindings.findChildViewById(rootView, id);
      if (consoAnneePortefeuille == null) {
        break missingId;
      }

      id = R.id.consoJourTv;
      TextView consoJourTv = ViewBindings.findChildViewById(rootView, id);
      if (consoJourTv == null) {
        break missingId;
      }

      id = R.id.consoMoisOM;
      TextView consoMoisOM = ViewBindings.findChildViewById(rootView, id);
      if (consoMoisOM == null) {
        break missingId;
      }

      id = R.id.consoMoisPortefeuille;
      TextView consoMoisPortefeuille = ViewBindings.findChildViewById(rootView, id);
      if (consoMoisPortefeuille == null) {
        break missingId;
      }

      id = R.id.consoMoisTv;
      TextView consoMoisTv = ViewBindings.findChildViewById(rootView, id);
      if (consoMoisTv == null) {
        break missingId;
      }

      id = R.id.consoannelleTv;
      TextView consoannelleTv = ViewBindings.findChildViewById(rootView, id);
      if (consoannelleTv == null) {
        break missingId;
      }

      id = R.id.consommationrecyyclerview;
      RecyclerView consommationrecyyclerview = ViewBindings.findChildViewById(rootView, id);
      if (consommationrecyyclerview == null) {
        break missingId;
      }

      // A view with this id that is not a ProgressBar fails with ClassCastException at the
      // assignment rather than giving null.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.subventionAnnee;
      TextView subventionAnnee = ViewBindings.findChildViewById(rootView, id);
      if (subventionAnnee == null) {
        break missingId;
      }

      id = R.id.subventionDuMois;
      TextView subventionDuMois = ViewBindings.findChildViewById(rootView, id);
      if (subventionDuMois == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups returned non-null; rootView must be a
      // NestedScrollView for the cast to succeed.
      return new FragmentStatistiquesBinding((NestedScrollView) rootView, charge, chargeAnnuel,
          consoAnneeOM, consoAnneePortefeuille, consoJourTv, consoMoisOM, consoMoisPortefeuille,
          consoMoisTv, consoannelleTv, consommationrecyyclerview, progress, subventionAnnee,
          subventionDuMois);
    }
    // The break path converts the numeric id to its resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
