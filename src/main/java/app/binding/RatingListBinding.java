/*
 * Serves two layouts through one set of fields. Variant 0 has a NestedScrollView root holding a
 * custom rating view, a LinearLayout, a RecyclerView and a Spinner. Variant 1 has a coordinator
 * root holding a search bar binding, a RecyclerView, a SwipeRefreshLayout and a status text. The
 * constructor used decides the variant, and getRoot casts the root according to it.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obroren.daali.utils.customview.CustomRatingView;

import androidx.viewbinding.ViewBinding;

public final class RatingListBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  /**
   * Typed as Object because variant 0 stores a CustomRatingView here and variant 1 a
   * SearchBarBinding, which is not a View.
   */
  @NonNull
  public final Object ratingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ViewGroup refreshLayout;

  /**
   * Holds the Spinner in variant 0 but the status TextView in variant 1.
   */
  @NonNull
  public final View spinner;

  public RatingListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final SearchBarBinding header, @NonNull final RecyclerView itemsList,
      @NonNull final SwipeRefreshLayout refreshLayout, @NonNull final TextView statusText) {
    this.variant = 1;
    this.rootView = rootView;
    this.ratingView = header;
    this.recycler = itemsList;
    this.refreshLayout = refreshLayout;
    this.spinner = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (NestedScrollView) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }

  public RatingListBinding(@NonNull final NestedScrollView rootView,
      @NonNull final CustomRatingView header, @NonNull final LinearLayout refreshLayout,
      @NonNull final RecyclerView itemsList, @NonNull final Spinner statusText) {
    this.variant = 0;
    this.rootView = rootView;
    this.ratingView = header;
    this.refreshLayout = refreshLayout;
    this.recycler = itemsList;
    this.spinner = statusText;
  }
}
