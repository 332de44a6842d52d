/*
 * Binds the my_loader_popup layout, exposing its LinearLayout root, a TextView and a ProgressBar.
 * inflate creates the tree and delegates to bind, which builds the instance only after both
 * children are found by id.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class MyLoaderPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingTitle;

  @NonNull
  public final ProgressBar progressBar;

  private MyLoaderPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingTitle,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.loadingTitle = loadingTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLoaderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLoaderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_loader_popup, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLoaderPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The TextView is checked first, so when both children are missing the error names
    // loadingTitle, not progressBar.
    missingId: {
      id = R.id.loadingTitle;
      TextView loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MyLoaderPopupBinding((LinearLayout) rootView, loadingTitle, progressBar);
    }
    // Only reached via a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
