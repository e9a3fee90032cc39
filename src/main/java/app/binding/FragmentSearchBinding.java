/*
 * Holds the views of a search screen: a coordinator root, a nested search bar binding, a nested
 * empty-state binding, the result list and its pull-to-refresh wrapper. The constructor keeps the
 * five views and bindings, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_search, built by hand in SearchFragment. The trailing int (3 at the only call) is
 * a layout variant number that nothing reads, so it is not kept.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SearchBarBinding appbar;

  /**
   * An AmbassadorBinding serves as the empty-state block here, and the alias LayoutEmptyBinding
   * names this same class.
   */
  @NonNull
  public final AmbassadorBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvSearchList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The int comes after all the views, so a call that passes it first will not match this
   * constructor.
   */
  public FragmentSearchBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SearchBarBinding appbar, @NonNull AmbassadorBinding layoutEmpty,
      @NonNull RecyclerView rvSearchList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      final int variant) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutEmpty = layoutEmpty;
    this.rvSearchList = rvSearchList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
