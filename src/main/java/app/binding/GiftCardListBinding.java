/*
 * Holds the views of a gift card list screen: a top bar of four image buttons, a search field with
 * suggestions and a title, a nested empty-state binding, and the list inside a pull-to-refresh
 * wrapper. Listeners reach the search field and the refresh wrapper either by field or through
 * getSearchInput and getSwipeRefresh, which return the same objects.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class GiftCardListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * All four image fields are AppCompatImageView, so passing them in the wrong order still
   * compiles and wires the wrong buttons.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatImageView btnStatement;

  /**
   * This is a nested binding, so the empty-state views are fields of lwe, not of this class.
   */
  @NonNull
  public final RedeemEmptyBinding lwe;

  @NonNull
  public final RecyclerView rvGiftCardList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final AutoCompleteTextView txtSearch;

  @NonNull
  public final TextView txtTitle;

  /**
   * There are ten parts in a fixed order. The four image arguments must follow the field order
   * btnBack, btnClear, btnFilter, btnStatement.
   */
  public GiftCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnClear,
      @NonNull AppCompatImageView btnFilter, @NonNull AppCompatImageView btnStatement,
      @NonNull RedeemEmptyBinding lwe, @NonNull RecyclerView rvGiftCardList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AutoCompleteTextView txtSearch,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.btnStatement = btnStatement;
    this.lwe = lwe;
    this.rvGiftCardList = rvGiftCardList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtSearch = txtSearch;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The search field as the list's listeners (CallbackClickListener2) name it. */
  @NonNull
  public AutoCompleteTextView getSearchInput() {
    // Returns the same instance as txtSearch, so text or listeners set through either name reach
    // one field.
    return txtSearch;
  }

  /** The refresh layout as RefreshListener names it. */
  @NonNull
  public SwipeRefreshLayout getSwipeRefresh() {
    // Returns the same instance as the swipeRefreshLayout field, so stopping the refresh through
    // either name ends one spinner.
    return swipeRefreshLayout;
  }
}
