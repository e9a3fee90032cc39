/*
 * Holds the views of an experience list screen so callers reach them by field instead of by
 * lookup: a coordinator root, a nested search bar binding, a list, a pull-to-refresh wrapper and
 * an empty-state text. The constructor only stores what it is given. getRoot hands the root to
 * whatever attaches the screen, and getSearchBar is a second name for appbar.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ExperienceListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final SearchBarBinding appbar;

  @NonNull
  public final RecyclerView rvExperienceList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtEmptyInfo;

  public ExperienceListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SearchBarBinding appbar, @NonNull RecyclerView rvExperienceList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtEmptyInfo) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rvExperienceList = rvExperienceList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtEmptyInfo = txtEmptyInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** ActionClickListener3 reaches the search bar as searchBar. */
  @NonNull
  public SearchBarBinding getSearchBar() {
    // Returns the same object as the appbar field, so code using either name works on one binding.
    return appbar;
  }
}
