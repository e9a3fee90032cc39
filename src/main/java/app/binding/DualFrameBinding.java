/*
 * Holds two FrameLayouts: an outer root returned by getRoot and a frame nested in it, both set
 * once when the binding is constructed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DualFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout innerFrame;

  public DualFrameBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout innerFrame) {
    this.rootView = rootView;
    this.innerFrame = innerFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
