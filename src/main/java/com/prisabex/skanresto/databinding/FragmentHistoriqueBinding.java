/*
 * Binds the fragment_historique layout: a LinearLayout root with a RecyclerView, the marquerLivrer
 * button, a ProgressBar, a LinearLayout named sectionCommande and a SwipeRefreshLayout. Callers
 * get an instance from inflate or bind. bind checks the five children in order and throws a
 * NullPointerException naming the first one absent, so every public field of a returned binding is
 * non-null.
 */
package com.prisabex.skanresto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisabex.skanresto.R;

public final class FragmentHistoriqueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historiquerecyclerview;

  @NonNull
  public final Button marquerLivrer;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LinearLayout sectionCommande;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Called only from bind once every lookup has succeeded; it stores the references without
   * further checks.
   */
  private FragmentHistoriqueBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView historiquerecyclerview, @NonNull Button marquerLivrer,
      @NonNull ProgressBar progress, @NonNull LinearLayout sectionCommande,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.historiquerecyclerview = historiquerecyclerview;
    this.marquerLivrer = marquerLivrer;
    this.progress = progress;
    this.sectionCommande = sectionCommande;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoriqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards, so the returned binding
   * always wraps the layout root; attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentHistoriqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_historique, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoriqueBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // Example: if historiquerecyclerview, marquerLivrer and progress are found but sectionCommande
    // is not, id holds R.id.sectionCommande when the block is left, and swipeRefreshLayout is
    // never looked up.
    missingId: {
      id = R.id.historiquerecyclerview;
      RecyclerView historiquerecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (historiquerecyclerview == null) {
        break missingId;
      }

      id = R.id.marquerLivrer;
      Button marquerLivrer = ViewBindings.findChildViewById(rootView, id);
      if (marquerLivrer == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sectionCommande;
      LinearLayout sectionCommande = ViewBindings.findChildViewById(rootView, id);
      if (sectionCommande == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails only after all five
      // children were found.
      return new FragmentHistoriqueBinding((LinearLayout) rootView, historiquerecyclerview,
          marquerLivrer, progress, sectionCommande, swipeRefreshLayout);
    }
    // getResourceName gives the full package:type/entry name, so the message points to the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
