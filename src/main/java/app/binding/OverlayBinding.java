/*
 * Holds a root, four edge views named top, left, right and bottom, an overlay ViewGroup and a
 * panel of unspecified type. The variant decides whether getRoot reads the root as a FrameLayout
 * (variant 0) or a CoordinatorLayout (any other value).
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class OverlayBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewGroup overlayRoot;

  /**
   * Typed as Object so it can hold either a view or a nested binding; callers must cast it to
   * whatever their layout put there.
   */
  @NonNull
  public final Object panel;

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }

  /**
   * Edge views arrive in top, left, right, bottom order, and the caller passes the variant that
   * getRoot uses to cast the root.
   */
  public OverlayBinding(@NonNull final ViewGroup rootView, @NonNull final View topView,
      @NonNull final View leftView, @NonNull final View rightView, @NonNull final View bottomView,
      @NonNull final ViewGroup overlayRoot, @NonNull final Object panel, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.topView = topView;
    this.overlayRoot = overlayRoot;
    this.panel = panel;
  }
}
