/*
 * Holds the views of a providers screen: a coordinator root, a search field with suggestions and
 * the list of providers. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentProvidersBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AutoCompleteTextView searchEdit;

  @NonNull
  public final RecyclerView providersRecyclerView;

  /**
   * The search field comes first and the root second, so positional calls must follow this order,
   * not the field order.
   */
  public FragmentProvidersBinding(@NonNull AutoCompleteTextView searchEdit,
      @NonNull CoordinatorLayout rootView, @NonNull RecyclerView providersRecyclerView) {
    this.searchEdit = searchEdit;
    this.rootView = rootView;
    this.providersRecyclerView = providersRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
