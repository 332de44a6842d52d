/*
 * Binds one consomois_row layout: a LinearLayout root holding the consoTv and moisTv text views.
 * bind finds both by id and throws a NullPointerException naming the first one that is missing;
 * otherwise it returns a binding whose fields are all non-null. The inflate overloads only inflate
 * the layout and delegate to bind.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class ConsomoisRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView consoTv;

  @NonNull
  public final TextView moisTv;

  private ConsomoisRowBinding(@NonNull LinearLayout rootView, @NonNull TextView consoTv,
      @NonNull TextView moisTv) {
    this.rootView = rootView;
    this.consoTv = consoTv;
    this.moisTv = moisTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsomoisRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params from that parent
   * without adding it, which leaves attachment to the caller; true adds it at once through
   * addView.
   */
  @NonNull
  public static ConsomoisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consomois_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsomoisRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // consoTv is checked first, so if both views are missing the message names consoTv.
    missingId: {
      id = R.id.consoTv;
      TextView consoTv = ViewBindings.findChildViewById(rootView, id);
      if (consoTv == null) {
        break missingId;
      }

      id = R.id.moisTv;
      TextView moisTv = ViewBindings.findChildViewById(rootView, id);
      if (moisTv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other type throws ClassCastException after both
      // lookups have succeeded.
      return new ConsomoisRowBinding((LinearLayout) rootView, consoTv, moisTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
