/*
 * Wraps the activity_splash_screen layout; it references no child views, so the binding carries
 * only the LinearLayout root returned by getRoot. The inflate overloads inflate the layout and
 * pass the root to bind, which only rejects null and casts.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prisabex.skanresto.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySplashScreenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // When attachToParent is true, parent must be non-null for addView to work.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A null rootView fails here with the message rootView, before the cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySplashScreenBinding((LinearLayout) rootView);
  }
}
