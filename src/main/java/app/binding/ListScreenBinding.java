/*
 * Collects the views of a list screen that a caller needs. These are a coordinator root, an app
 * bar binding, a redeem-empty footer binding, five RecyclerViews, a SwipeRefreshLayout, five
 * ConstraintLayout state containers and five TextViews. All of them pass through a single
 * constructor into final fields. The binding therefore describes one inflated screen and cannot be
 * pointed at other views afterwards. getRoot returns the coordinator.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout contentState;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout emptyState;

  @NonNull
  public final ConstraintLayout errorState;

  /**
   * A nested binding, not a view: its own root sits inside this screen, and its children are
   * reached through it.
   */
  @NonNull
  public final RedeemEmptyBinding footer;

  /**
   * Also a nested binding, for the top bar; its fields give access to the bar's own views.
   */
  @NonNull
  public final AppBarBinding header;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final ConstraintLayout loadingState;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final ConstraintLayout headerState;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Parameters are grouped by type rather than in field order, so arguments must be matched by
   * position with care: swapping two RecyclerViews or two TextViews still compiles.
   */
  public ListScreenBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarBinding header, @NonNull final ConstraintLayout contentState,
      @NonNull final ConstraintLayout emptyState, @NonNull final ConstraintLayout errorState,
      @NonNull final ConstraintLayout loadingState, @NonNull final ConstraintLayout headerState,
      @NonNull final RedeemEmptyBinding footer, @NonNull final RecyclerView historyList,
      @NonNull final RecyclerView itemsList, @NonNull final RecyclerView filterList,
      @NonNull final RecyclerView suggestList, @NonNull final RecyclerView tagList,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final TextView countText,
      @NonNull final TextView messageText, @NonNull final TextView statusText,
      @NonNull final TextView subtitleText, @NonNull final TextView titleText) {
    this.rootView = rootView;
    this.contentState = contentState;
    this.countText = countText;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.footer = footer;
    this.header = header;
    this.historyList = historyList;
    this.itemsList = itemsList;
    this.loadingState = loadingState;
    this.messageText = messageText;
    this.filterList = filterList;
    this.headerState = headerState;
    this.suggestList = suggestList;
    this.statusText = statusText;
    this.tagList = tagList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
