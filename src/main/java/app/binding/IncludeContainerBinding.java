/*
 * Wraps a ConstraintLayout root together with the binding of the layout included inside it, so
 * callers reach the included views through inner while getRoot returns the outer root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludeContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContentBinding inner;

  public IncludeContainerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ContentBinding inner) {
    this.rootView = rootView;
    this.inner = inner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
