/*
 * Binds the fragment_home layout: a LinearLayout root with a ProgressBar, a RecyclerView, two
 * LinearLayouts named resto and vendeuse, and a SwipeRefreshLayout. inflate creates the view tree
 * and passes its root to bind. bind resolves the five children in order and throws a
 * NullPointerException naming the first one missing; otherwise every public field of the binding
 * is non-null.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView restaurantVendeuseRecyclerview;

  @NonNull
  public final LinearLayout resto;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout vendeuse;

  /**
   * Private, so an instance only exists after bind has checked all five views.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progress,
      @NonNull RecyclerView restaurantVendeuseRecyclerview, @NonNull LinearLayout resto,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull LinearLayout vendeuse) {
    this.rootView = rootView;
    this.progress = progress;
    this.restaurantVendeuseRecyclerview = restaurantVendeuseRecyclerview;
    this.resto = resto;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vendeuse = vendeuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is a separate addView step,
   * which fails on a null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Example: if progress is found but the RecyclerView is not, id holds
    // R.id.restaurant_vendeuse_recyclerview on exit, and resto, swipeRefreshLayout and vendeuse
    // are never looked up.
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The resource id uses underscores while the field name is camel case, so a search for the
      // field name alone will not find the id in the layout.
      id = R.id.restaurant_vendeuse_recyclerview;
      RecyclerView restaurantVendeuseRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (restaurantVendeuseRecyclerview == null) {
        break missingId;
      }

      id = R.id.resto;
      LinearLayout resto = ViewBindings.findChildViewById(rootView, id);
      if (resto == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vendeuse;
      LinearLayout vendeuse = ViewBindings.findChildViewById(rootView, id);
      if (vendeuse == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after
      // every child lookup has passed.
      return new FragmentHomeBinding((LinearLayout) rootView, progress,
          restaurantVendeuseRecyclerview, resto, swipeRefreshLayout, vendeuse);
    }
    // Only reached through a break, so id is always the id whose lookup just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
