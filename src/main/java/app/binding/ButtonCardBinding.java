/*
 * Holds a button and its parent layout for layouts whose root is either a ConstraintLayout or a
 * CardView; variant chooses which cast getRoot applies.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonCardBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final Button actionButton;

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 returns the root as a ConstraintLayout; any other value, such as 1 or 5, casts it
    // to CardView, so the variant must match the real root type.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      default:
        return (CardView) rootView;
    }
  }

  public ButtonCardBinding(@NonNull final ViewGroup rootView,
      @NonNull final Button btnRetry, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.actionButton = btnRetry;
  }
}
