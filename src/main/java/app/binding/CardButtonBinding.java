/*
 * Holds a CardView root and the single button inside it; getRoot returns the card, and both
 * references are set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  public CardButtonBinding(@NonNull final CardView rootView, @NonNull final Button btnDummy) {
    this.rootView = rootView;
    this.button = btnDummy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
