/*
 * Gives the sign-up screen typed access to its eleven required views: confirmPasswordEdit,
 * emailEdit, newAccount, nomEdit, numeroEdit, passwordEdit, possedCompte, prenomEdit, sexeSpinner,
 * submitForm and textCgu. Callers reach it through either inflate overload or directly through
 * bind. bind checks the views one by one in that order and throws on the first missing one, so a
 * built instance never holds a null field. The root is a NestedScrollView, exposed through
 * getRoot.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class ActivityInscriptionBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, which also meets the ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText confirmPasswordEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView newAccount;

  @NonNull
  public final EditText nomEdit;

  @NonNull
  public final EditText numeroEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final LinearLayout possedCompte;

  @NonNull
  public final EditText prenomEdit;

  @NonNull
  public final Spinner sexeSpinner;

  @NonNull
  public final Button submitForm;

  @NonNull
  public final TextView textCgu;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityInscriptionBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText confirmPasswordEdit, @NonNull EditText emailEdit,
      @NonNull TextView newAccount, @NonNull EditText nomEdit, @NonNull EditText numeroEdit,
      @NonNull EditText passwordEdit, @NonNull LinearLayout possedCompte,
      @NonNull EditText prenomEdit, @NonNull Spinner sexeSpinner, @NonNull Button submitForm,
      @NonNull TextView textCgu) {
    this.rootView = rootView;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.emailEdit = emailEdit;
    this.newAccount = newAccount;
    this.nomEdit = nomEdit;
    this.numeroEdit = numeroEdit;
    this.passwordEdit = passwordEdit;
    this.possedCompte = possedCompte;
    this.prenomEdit = prenomEdit;
    this.sexeSpinner = sexeSpinner;
    this.submitForm = submitForm;
    this.textCgu = textCgu;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_inscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, so when two views are absent the error names the earlier one.
    // For example, a layout lacking both nomEdit and prenomEdit reports nomEdit.
    missingId: {
      id = R.id.confirmPasswordEdit;
      EditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.newAccount;
      TextView newAccount = ViewBindings.findChildViewById(rootView, id);
      if (newAccount == null) {
        break missingId;
      }

      id = R.id.nomEdit;
      EditText nomEdit = ViewBindings.findChildViewById(rootView, id);
      if (nomEdit == null) {
        break missingId;
      }

      id = R.id.numeroEdit;
      EditText numeroEdit = ViewBindings.findChildViewById(rootView, id);
      if (numeroEdit == null) {
        break missingId;
      }

      id = R.id.passwordEdit;
      EditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.possedCompte;
      LinearLayout possedCompte = ViewBindings.findChildViewById(rootView, id);
      if (possedCompte == null) {
        break missingId;
      }

      id = R.id.prenomEdit;
      EditText prenomEdit = ViewBindings.findChildViewById(rootView, id);
      if (prenomEdit == null) {
        break missingId;
      }

      id = R.id.sexeSpinner;
      Spinner sexeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sexeSpinner == null) {
        break missingId;
      }

      // The layout id is submit_form while the field is submitForm, so renaming the id in the
      // layout changes the R.id name used here.
      id = R.id.submit_form;
      Button submitForm = ViewBindings.findChildViewById(rootView, id);
      if (submitForm == null) {
        break missingId;
      }

      id = R.id.textCgu;
      TextView textCgu = ViewBindings.findChildViewById(rootView, id);
      if (textCgu == null) {
        break missingId;
      }

      // Casting to NestedScrollView throws ClassCastException if the layout root is of another
      // type.
      return new ActivityInscriptionBinding((NestedScrollView) rootView, confirmPasswordEdit,
          emailEdit, newAccount, nomEdit, numeroEdit, passwordEdit, possedCompte, prenomEdit,
          sexeSpinner, submitForm, textCgu);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
