package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

/**
 * Binds a layout whose bound view is its CardView root (fragment_main's link card also binds its texts).
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  // The link card of fragment_main (MainFragment) also binds its texts; the others leave them null.
  public final CardView layoutLinkCard;
  public final TextView chooseBank;
  public final TextView connectBank;
  public final TextView title;
  public final TextView startEarning;

  public CardBinding(@NonNull final CardView rootView) {
    this(rootView, rootView, null, null, null, null);
  }

  public CardBinding(@NonNull final CardView layoutLinkCard, @NonNull final CardView rootView,
      final TextView chooseBank, final TextView connectBank, final TextView title,
      final TextView startEarning) {
    this.layoutLinkCard = layoutLinkCard;
    this.rootView = rootView;
    this.chooseBank = chooseBank;
    this.connectBank = connectBank;
    this.title = title;
    this.startEarning = startEarning;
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
