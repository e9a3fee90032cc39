/*
 * Binds the gift-card browsing screen under a CoordinatorLayout root: back, clear and filter
 * icons, a search field, category and card lists, a refresh wrapper and an empty-state section.
 * Callers build it through the constructor with views they found themselves. They then read the
 * fields or call getSearchInput, which returns the same object as txtSearch.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class InstantGiftCardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatImageView btnFilter;

  /**
   * The empty state is held as an AmbassadorBinding, a nested binding, so its views are reached
   * through this field rather than directly from this class.
   */
  @NonNull
  public final AmbassadorBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvGiftCardList;

  @NonNull
  public final RecyclerView rvGiftCategoryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read both directly and through getSearchInput; both paths return this one reference.
   */
  @NonNull
  public final AutoCompleteTextView txtSearch;

  public InstantGiftCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnClear,
      @NonNull AppCompatImageView btnFilter, @NonNull AmbassadorBinding layoutEmpty,
      @NonNull RecyclerView rvGiftCardList, @NonNull RecyclerView rvGiftCategoryList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AutoCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.layoutEmpty = layoutEmpty;
    this.rvGiftCardList = rvGiftCardList;
    this.rvGiftCategoryList = rvGiftCategoryList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The search field as ActionClickListener2 names it. */
  @NonNull
  public AutoCompleteTextView getSearchInput() {
    return txtSearch;
  }
}
