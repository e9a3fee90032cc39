/*
 * Holds the views of a voucher list on a CoordinatorLayout: a search bar, a RecyclerView, the
 * SwipeRefreshLayout and an empty-info text. getRoot returns the coordinator.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class VoucherBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The search bar is an included layout with its own SearchBarBinding, so its views are reached
   * through searchBar's fields.
   */
  @NonNull
  public final SearchBarBinding searchBar;

  @NonNull
  public final RecyclerView rvVoucherList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtEmptyInfo;

  public VoucherBinding(@NonNull CoordinatorLayout rootView, @NonNull SearchBarBinding searchBar,
      @NonNull RecyclerView rvVoucherList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtEmptyInfo) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.rvVoucherList = rvVoucherList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtEmptyInfo = txtEmptyInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
