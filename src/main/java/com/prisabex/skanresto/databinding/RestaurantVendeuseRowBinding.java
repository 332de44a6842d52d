/*
 * Binds the restaurant_vendeuse_row layout: a CardView root holding a designation TextView and a
 * round photo view from the CircleImageView library. inflate and bind follow the same sequence as
 * the other row bindings: inflate the layout detached, optionally add it to the parent, then
 * resolve each child by id and throw with the name of the first one missing.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class RestaurantVendeuseRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView designation;

  /**
   * Typed as CircleImageView, so the layout's photo view must be that class; findChildViewById
   * returns a generic type, and a mismatch throws ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CircleImageView photo;

  private RestaurantVendeuseRowBinding(@NonNull CardView rootView,
      @NonNull TextView designation, @NonNull CircleImageView photo) {
    this.rootView = rootView;
    this.designation = designation;
    this.photo = photo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantVendeuseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestaurantVendeuseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.restaurant_vendeuse_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestaurantVendeuseRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Only two lookups run; the root is cast to CardView and is never searched for by id.
      return new RestaurantVendeuseRowBinding((CardView) rootView, designation, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
