/*
 * Turns the fragment_portefeuille layout into an object holding its LinearLayout root, a Button, a
 * TextView and a RecyclerView. inflate builds the view tree and hands it to bind, which looks up
 * each child by id and calls the private constructor only after every lookup succeeds; callers
 * with an existing tree can call bind directly.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class FragmentPortefeuilleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button recharger;

  @NonNull
  public final TextView solde;

  @NonNull
  public final RecyclerView transactionRecyclerView;

  private FragmentPortefeuilleBinding(@NonNull LinearLayout rootView, @NonNull Button recharger,
      @NonNull TextView solde, @NonNull RecyclerView transactionRecyclerView) {
    this.rootView = rootView;
    this.recharger = recharger;
    this.solde = solde;
    this.transactionRecyclerView = transactionRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortefeuilleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortefeuilleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, which keeps root pointing at
    // the inflated layout instead of the parent.
    View root = inflater.inflate(R.layout.fragment_portefeuille, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortefeuilleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return, with id still holding the id that
    // was not found, e.g. R.id.solde when only that TextView is absent.
    missingId: {
      id = R.id.recharger;
      Button recharger = ViewBindings.findChildViewById(rootView, id);
      if (recharger == null) {
        break missingId;
      }

      id = R.id.solde;
      TextView solde = ViewBindings.findChildViewById(rootView, id);
      if (solde == null) {
        break missingId;
      }

      id = R.id.transactionRecyclerView;
      RecyclerView transactionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentPortefeuilleBinding((LinearLayout) rootView, recharger, solde,
          transactionRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
