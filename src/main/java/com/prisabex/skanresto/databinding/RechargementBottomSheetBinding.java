/*
 * Holds typed references to the views of the rechargement_bottom_sheet layout, so callers need no
 * repeated id lookups. A caller gets an instance from one of the inflate overloads, which inflate
 * the layout and pass the root to bind, or calls bind directly on a view that is already inflated.
 * bind resolves every child by id under the root and builds the final fields at once; if any
 * lookup returns null, it throws with that view's resource name. The root LinearLayout is exposed
 * both through getRoot and as rechargementContainer, because the container is the root itself.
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

import com.google.android.material.textfield.TextInputEditText;
import com.prisabex.skanresto.R;

public final class RechargementBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText code;

  @NonNull
  public final LinearLayout codelayout;

  @NonNull
  public final Button genererCodeBtn;

  @NonNull
  public final RadioButton momo;

  @NonNull
  public final TextInputEditText montant;

  @NonNull
  public final LinearLayout montantLayout;

  @NonNull
  public final TextInputEditText numero;

  @NonNull
  public final LinearLayout numerolayout;

  @NonNull
  public final RadioButton om;

  @NonNull
  public final RadioGroup radiogroup;

  /**
   * Never looked up by id: bind casts the root view itself, so this field and getRoot refer to one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rechargementContainer;

  @NonNull
  public final Button valider;

  private RechargementBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText code, @NonNull LinearLayout codelayout,
      @NonNull Button genererCodeBtn, @NonNull RadioButton momo, @NonNull TextInputEditText montant,
      @NonNull LinearLayout montantLayout, @NonNull TextInputEditText numero,
      @NonNull LinearLayout numerolayout, @NonNull RadioButton om, @NonNull RadioGroup radiogroup,
      @NonNull LinearLayout rechargementContainer, @NonNull Button valider) {
    this.rootView = rootView;
    this.code = code;
    this.codelayout = codelayout;
    this.genererCodeBtn = genererCodeBtn;
    this.momo = momo;
    this.montant = montant;
    this.montantLayout = montantLayout;
    this.numero = numero;
    this.numerolayout = numerolayout;
    this.om = om;
    this.radiogroup = radiogroup;
    this.rechargementContainer = rechargementContainer;
    this.valider = valider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargementBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not resolved against any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargementBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because attaching would make inflate return the parent
    // instead of the new root; the explicit addView below does the attaching, and bind still
    // receives the inflated root.
    View root = inflater.inflate(R.layout.rechargement_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargementBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds exactly the id of the
      // view that was not found; since the lookups run in this order, only the first absent view
      // is reported even if several are missing.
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

      id = R.id.montant;
      TextInputEditText montant = ViewBindings.findChildViewById(rootView, id);
      if (montant == null) {
        break missingId;
      }

      id = R.id.montantLayout;
      LinearLayout montantLayout = ViewBindings.findChildViewById(rootView, id);
      if (montantLayout == null) {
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

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException instead of the missing-view exception.
      LinearLayout rechargementContainer = (LinearLayout) rootView;

      id = R.id.valider;
      Button valider = ViewBindings.findChildViewById(rootView, id);
      if (valider == null) {
        break missingId;
      }

      return new RechargementBottomSheetBinding((LinearLayout) rootView, code, codelayout,
          genererCodeBtn, momo, montant, montantLayout, numero, numerolayout, om, radiogroup,
          rechargementContainer, valider);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException itself if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
