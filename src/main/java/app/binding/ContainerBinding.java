/*
 * Pairs a root layout with one inner ViewGroup stored as btnActivateAccount; variant decides
 * whether getRoot casts the root to ConstraintLayout or LinearLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ViewGroup btnActivateAccount;

  @Override
  @NonNull
  public View getRoot() {
    // Only variant 0 is read as ConstraintLayout; every other value takes the LinearLayout cast,
    // which throws ClassCastException for a root of another type.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public ContainerBinding(@NonNull final ViewGroup rootView, @NonNull final ViewGroup innerLayout,
      final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.btnActivateAccount = innerLayout;
  }
}
