/*
 * Binds the fragment_identifiants layout: three EditText fields (currentPassword, passwordCEdit,
 * confirmPasswordCEdit), a LinearLayout named sectionCommande, the validerModification button and
 * the LinearLayout root. Callers use inflate or bind. bind looks up the five children in order and
 * throws a NullPointerException naming the first missing one, so a returned binding has no null
 * fields.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class FragmentIdentifiantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, it is set once by the constructor from a view that bind
   * confirmed exists.
   */
  @NonNull
  public final EditText confirmPasswordCEdit;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText passwordCEdit;

  @NonNull
  public final LinearLayout sectionCommande;

  @NonNull
  public final Button validerModification;

  /**
   * Reached only from bind after all five lookups succeed; it does no checking of its own.
   */
  private FragmentIdentifiantsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText confirmPasswordCEdit, @NonNull EditText currentPassword,
      @NonNull EditText passwordCEdit, @NonNull LinearLayout sectionCommande,
      @NonNull Button validerModification) {
    this.rootView = rootView;
    this.confirmPasswordCEdit = confirmPasswordCEdit;
    this.currentPassword = currentPassword;
    this.passwordCEdit = passwordCEdit;
    this.sectionCommande = sectionCommande;
    this.validerModification = validerModification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentifiantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout root, then adds it to
   * parent only on request; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentIdentifiantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_identifiants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentifiantsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Lookups run in the order written: if confirmPasswordCEdit and currentPassword exist but
    // passwordCEdit does not, id holds R.id.passwordCEdit when the block is left, and the message
    // names passwordCEdit.
    missingId: {
      id = R.id.confirmPasswordCEdit;
      EditText confirmPasswordCEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordCEdit == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.passwordCEdit;
      EditText passwordCEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordCEdit == null) {
        break missingId;
      }

      id = R.id.sectionCommande;
      LinearLayout sectionCommande = ViewBindings.findChildViewById(rootView, id);
      if (sectionCommande == null) {
        break missingId;
      }

      id = R.id.validerModification;
      Button validerModification = ViewBindings.findChildViewById(rootView, id);
      if (validerModification == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException after all
      // child lookups have succeeded.
      return new FragmentIdentifiantsBinding((LinearLayout) rootView, confirmPasswordCEdit,
          currentPassword, passwordCEdit, sectionCommande, validerModification);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
