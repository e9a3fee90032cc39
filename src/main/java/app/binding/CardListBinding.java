package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Shared by several layouts, so fields are typed View or Object: each variant puts a different
 * widget type in the same slot.
 */
public final class CardListBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final Object header;

  @NonNull
  public final View itemsList;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View refreshLayout;

  /**
   * Takes an ImageView as itemsList and a TextView as refreshLayout. The variant must match the
   * root: 0 CardView, 1 CoordinatorLayout, anything else ConstraintLayout.
   */
  public CardListBinding(@NonNull final ViewGroup rootView, @NonNull final View header,
      @NonNull final ImageView itemsList, @NonNull final TextView statusText,
      @NonNull final TextView refreshLayout, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.header = header;
    this.itemsList = itemsList;
    this.statusText = statusText;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (CoordinatorLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Always variant 1. Here header holds a SearchBarBinding, not a View, so check its type before
   * casting.
   */
  public CardListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final SearchBarBinding header, @NonNull final RecyclerView itemsList,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final TextView statusText) {
    this.variant = 1;
    this.rootView = rootView;
    this.header = header;
    this.itemsList = itemsList;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
  }

  /** MainFragment's lucky spin entry (variant 2): the clickable header. */
  @NonNull
  public View getBtnLuckySpin() {
    return (View) header;
  }

  // The voucher search screen (SearchVoucherFragment, variant 1) names its views after its layout.
  @NonNull
  public SearchBarBinding getAppbar() {
    return (SearchBarBinding) header;
  }

  @NonNull
  public RecyclerView getRvSearchList() {
    return (RecyclerView) itemsList;
  }

  @NonNull
  public SwipeRefreshLayout getSwipeRefreshLayout() {
    return (SwipeRefreshLayout) refreshLayout;
  }

  @NonNull
  public TextView getTxtEmptyInfo() {
    return statusText;
  }

  // The coupon details dialog (CouponDetailsDialog, variant 0): header is btnOk, itemsList the
  // business logo, statusText the coupon code and refreshLayout the discount text.
  @NonNull
  public TextView getTitle() {
    return statusText;
  }

  @NonNull
  public View getSubtitle() {
    return refreshLayout;
  }

  @NonNull
  public View getIcon() {
    return itemsList;
  }
}
