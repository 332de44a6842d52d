/*
 * Holds the login screen's seven required views as public final fields, with the NestedScrollView
 * root behind getRoot. inflate(inflater) delegates to the three-argument form, which inflates the
 * login layout and passes the root to bind. bind looks up connexion, emailEdit, forgotpassword,
 * newAccount, passwordEdit, possedCompte and progress in that order and throws on the first that
 * is absent. Because of that check, code using an instance can read every field without testing
 * for null.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button connexion;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final TextView forgotpassword;

  @NonNull
  public final TextView newAccount;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final LinearLayout possedCompte;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only bind invokes this constructor, after all seven lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button connexion,
      @NonNull EditText emailEdit, @NonNull TextView forgotpassword, @NonNull TextView newAccount,
      @NonNull EditText passwordEdit, @NonNull LinearLayout possedCompte,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.connexion = connexion;
    this.emailEdit = emailEdit;
    this.forgotpassword = forgotpassword;
    this.newAccount = newAccount;
    this.passwordEdit = passwordEdit;
    this.possedCompte = possedCompte;
    this.progress = progress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request, so a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips construction and reaches the exception with id set
    // to the failed lookup.
    missingId: {
      // findChildViewById searches below the root for the id. The result is cast to the assigned
      // variable's type, so a view of another class under this id throws ClassCastException.
      id = R.id.connexion;
      Button connexion = ViewBindings.findChildViewById(rootView, id);
      if (connexion == null) {
        break missingId;
      }

      id = R.id.emailEdit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.forgotpassword;
      TextView forgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotpassword == null) {
        break missingId;
      }

      id = R.id.newAccount;
      TextView newAccount = ViewBindings.findChildViewById(rootView, id);
      if (newAccount == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The layout root must be a NestedScrollView or this cast throws.
      return new ActivityLoginBinding((NestedScrollView) rootView, connexion, emailEdit,
          forgotpassword, newAccount, passwordEdit, possedCompte, progress);
    }
    // The resource name of the missing id is appended to the message to identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
