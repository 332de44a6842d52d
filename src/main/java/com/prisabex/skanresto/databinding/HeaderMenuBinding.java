/*
 * Binds the header_menu layout to an object exposing its LinearLayout root and one ImageView.
 * inflate creates the tree and passes it to bind, which builds the instance only if that ImageView
 * is found.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class HeaderMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeSidebar;

  private HeaderMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeSidebar) {
    this.rootView = rootView;
    this.closeSidebar = closeSidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_menu, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The layout id close_sidebar is read into the field closeSidebar; this line needs the id in
      // the layout to keep that name.
      id = R.id.close_sidebar;
      ImageView closeSidebar = ViewBindings.findChildViewById(rootView, id);
      if (closeSidebar == null) {
        break missingId;
      }

      return new HeaderMenuBinding((LinearLayout) rootView, closeSidebar);
    }
    // Reached only when the single lookup above returns null, so id always holds
    // R.id.close_sidebar here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
