/*
 * Binds the home fragment's CoordinatorLayout root. It holds two RecyclerViews with ids
 * rvBusinessList and rvBusinessTagList, a SwipeRefreshLayout, and two included layouts wrapped in
 * their own bindings: an AmbassadorBinding under id layoutEmpty and an IncHomeToolbarBinding under
 * id toolbar. inflate inflates without attaching, adds the root to parent on request, then calls
 * bind. bind checks the five ids in order and names the first absent one in a
 * NullPointerException.
 */
package com.obroren.daali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AmbassadorBinding;
import com.obroren.daali.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed as AmbassadorBinding although the id is layoutEmpty; go by the type when reaching its
   * children.
   */
  @NonNull
  public final AmbassadorBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvBusinessList;

  @NonNull
  public final RecyclerView rvBusinessTagList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final IncHomeToolbarBinding toolbar;

  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AmbassadorBinding layoutEmpty, @NonNull RecyclerView rvBusinessList,
      @NonNull RecyclerView rvBusinessTagList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull IncHomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvBusinessList = rvBusinessList;
    this.rvBusinessTagList = rvBusinessTagList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for LayoutParams only; attach stays false so the layout root, not the
    // parent, is returned.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can name the absent view.
    int id;
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Wrapped immediately, so a failure inside AmbassadorBinding.bind comes before the checks
      // for the lists and the toolbar.
      AmbassadorBinding layoutEmpty = AmbassadorBinding.bind(layoutEmptyView);
      id = R.id.rvBusinessList;
      RecyclerView rvBusinessList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessList == null) {
        break missingId;
      }
      id = R.id.rvBusinessTagList;
      RecyclerView rvBusinessTagList = ViewBindings.findChildViewById(rootView, id);
      if (rvBusinessTagList == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar is the last id checked, so it is named only when all four earlier views exist.
      IncHomeToolbarBinding toolbar = IncHomeToolbarBinding.bind(toolbarView);
      // The cast comes after all lookups; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, layoutEmpty, rvBusinessList,
          rvBusinessTagList, swipeRefreshLayout, toolbar);
    }
    // Converts the saved id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The search toolbar as DelegatingClickListener names it. */
  @NonNull
  public IncHomeToolbarBinding getSearchBar() {
    return toolbar;
  }
}
