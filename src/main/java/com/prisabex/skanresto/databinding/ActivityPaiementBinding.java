/*
 * Holds typed references to the views of the activity_paiement layout, so callers do not have to
 * look up ids again and again. Callers get an instance from either inflate overload, which
 * inflates the layout and hands its root to bind, or by calling bind on a view tree that is
 * already inflated; the constructor is private, so these static methods are the only way in. bind
 * checks that all eighteen required child views exist before it builds the object, so every public
 * field is non-null once an instance exists. getRoot returns the NestedScrollView at the top of
 * the layout.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.prisabex.skanresto.R;

public final class ActivityPaiementBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot; its type is NestedScrollView because
   * bind casts the root to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor, from a view that bind has already
   * checked for null, so callers can use the fields without null checks for the life of the
   * binding.
   */
  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final LinearLayout codelayout;

  @NonNull
  public final Button genererCodeBtn;

  @NonNull
  public final RadioButton momo;

  @NonNull
  public final TextView montantCommande;

  @NonNull
  public final TextView montantPayer;

  @NonNull
  public final TextInputEditText numero;

  @NonNull
  public final LinearLayout numerolayout;

  @NonNull
  public final RadioButton om;

  @NonNull
  public final RadioButton portefeuille;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RecyclerView repasRecyclerView;

  @NonNull
  public final LinearLayout sectionCommande;

  @NonNull
  public final LinearLayout sectionpaiement;

  @NonNull
  public final TextView subventionTv;

  @NonNull
  public final CheckBox utiliserSubvention;

  @NonNull
  public final Button valider;

  @NonNull
  public final LinearLayout validerLayout;

  /**
   * Reached only from bind after every lookup has succeeded; it stores the references and does no
   * lookup or checking of its own.
   */
  private ActivityPaiementBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText code,
      @NonNull LinearLayout codelayout, @NonNull Button genererCodeBtn, @NonNull RadioButton momo,
      @NonNull TextView montantCommande, @NonNull TextView montantPayer,
      @NonNull TextInputEditText numero, @NonNull LinearLayout numerolayout,
      @NonNull RadioButton om, @NonNull RadioButton portefeuille, @NonNull RadioGroup radiogroup,
      @NonNull RecyclerView repasRecyclerView, @NonNull LinearLayout sectionCommande,
      @NonNull LinearLayout sectionpaiement, @NonNull TextView subventionTv,
      @NonNull CheckBox utiliserSubvention, @NonNull Button valider,
      @NonNull LinearLayout validerLayout) {
    this.rootView = rootView;
    this.code = code;
    this.codelayout = codelayout;
    this.genererCodeBtn = genererCodeBtn;
    this.momo = momo;
    this.montantCommande = montantCommande;
    this.montantPayer = montantPayer;
    this.numero = numero;
    this.numerolayout = numerolayout;
    this.om = om;
    this.portefeuille = portefeuille;
    this.radiogroup = radiogroup;
    this.repasRecyclerView = repasRecyclerView;
    this.sectionCommande = sectionCommande;
    this.sectionpaiement = sectionpaiement;
    this.subventionTv = subventionTv;
    this.utiliserSubvention = utiliserSubvention;
    this.valider = valider;
    this.validerLayout = validerLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must put getRoot() on screen itself.
   */
  @NonNull
  public static ActivityPaiementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies matching
   * layout params and the inflater returns the layout root, not the parent; bind therefore always
   * receives the layout's own top view.
   */
  @NonNull
  public static ActivityPaiementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_paiement, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a NestedScrollView; any other
   * root type throws ClassCastException at the final cast, after all child lookups have passed.
   */
  @NonNull
  public static ActivityPaiementBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code, and id
    // keeps the last id tried; lookups run in the order written, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.code;
      TextInputEditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codelayout;
      LinearLayout codelayout = ViewBindings.findChildViewById(rootView, id);
      if (codelayout == null) {
        break missingId;
      }

      id = R.id.genererCodeBtn;
      Button genererCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (genererCodeBtn == null) {
        break missingId;
      }

      id = R.id.momo;
      RadioButton momo = ViewBindings.findChildViewById(rootView, id);
      if (momo == null) {
        break missingId;
      }

      id = R.id.montantCommande;
      TextView montantCommande = ViewBindings.findChildViewById(rootView, id);
      if (montantCommande == null) {
        break missingId;
      }

      id = R.id.montantPayer;
      TextView montantPayer = ViewBindings.findChildViewById(rootView, id);
      if (montantPayer == null) {
        break missingId;
      }

      id = R.id.numero;
      TextInputEditText numero = ViewBindings.findChildViewById(rootView, id);
      if (numero == null) {
        break missingId;
      }

      id = R.id.numerolayout;
      LinearLayout numerolayout = ViewBindings.findChildViewById(rootView, id);
      if (numerolayout == null) {
        break missingId;
      }

      id = R.id.om;
      RadioButton om = ViewBindings.findChildViewById(rootView, id);
      if (om == null) {
        break missingId;
      }

      id = R.id.portefeuille;
      RadioButton portefeuille = ViewBindings.findChildViewById(rootView, id);
      if (portefeuille == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.repasRecyclerView;
      RecyclerView repasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (repasRecyclerView == null) {
        break missingId;
      }

      id = R.id.sectionCommande;
      LinearLayout sectionCommande = ViewBindings.findChildViewById(rootView, id);
      if (sectionCommande == null) {
        break missingId;
      }

      id = R.id.sectionpaiement;
      LinearLayout sectionpaiement = ViewBindings.findChildViewById(rootView, id);
      if (sectionpaiement == null) {
        break missingId;
      }

      id = R.id.subventionTv;
      TextView subventionTv = ViewBindings.findChildViewById(rootView, id);
      if (subventionTv == null) {
        break missingId;
      }

      id = R.id.utiliserSubvention;
      CheckBox utiliserSubvention = ViewBindings.findChildViewById(rootView, id);
      if (utiliserSubvention == null) {
        break missingId;
      }

      id = R.id.valider;
      Button valider = ViewBindings.findChildViewById(rootView, id);
      if (valider == null) {
        break missingId;
      }

      id = R.id.validerLayout;
      LinearLayout validerLayout = ViewBindings.findChildViewById(rootView, id);
      if (validerLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null.
      return new ActivityPaiementBinding((NestedScrollView) rootView, code, codelayout,
          genererCodeBtn, momo, montantCommande, montantPayer, numero, numerolayout, om,
          portefeuille, radiogroup, repasRecyclerView, sectionCommande, sectionpaiement,
          subventionTv, utiliserSubvention, valider, validerLayout);
    }
    // Example: if code and codelayout are found but genererCodeBtn is absent, id still holds
    // R.id.genererCodeBtn here, and getResourceName turns it into a name of the form
    // package:id/genererCodeBtn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
