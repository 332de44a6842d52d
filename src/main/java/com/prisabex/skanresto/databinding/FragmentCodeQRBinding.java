/*
 * Binds the fragment_code_q_r layout, giving access to its LinearLayout root and its single
 * ImageView, moncode. The inflate overloads inflate the layout and pass the root to bind. bind
 * throws a NullPointerException naming moncode if that view is absent, so a returned binding
 * always has it.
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

public final class FragmentCodeQRBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView moncode;

  private FragmentCodeQRBinding(@NonNull LinearLayout rootView, @NonNull ImageView moncode) {
    this.rootView = rootView;
    this.moncode = moncode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCodeQRBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches, so bind always receives the layout root; if attachToParent
   * is true, parent must be non-null.
   */
  @NonNull
  public static FragmentCodeQRBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_code_q_r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCodeQRBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.moncode;
      ImageView moncode = ViewBindings.findChildViewById(rootView, id);
      if (moncode == null) {
        break missingId;
      }

      return new FragmentCodeQRBinding((LinearLayout) rootView, moncode);
    }
    // With only one lookup, id can only be R.id.moncode when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
