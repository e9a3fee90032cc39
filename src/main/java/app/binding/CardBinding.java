package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose only bound view is its CardView root.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public CardBinding(@NonNull final CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The card root as StringCardViewHolder names it. */
  @NonNull
  public CardView getCard() {
    return rootView;
  }
}
