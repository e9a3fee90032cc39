/*
 * Holds the views of a premium-conversion card: a CardView root, convertButton, the decrease and
 * increase image views, and eight TextViews. It is built only through its constructor, which
 * stores each view as given, with no lookup or null check.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ConvertPremiumBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button convertButton;

  /**
   * decreaseButton and increaseButton are AppCompatImageView, not Button, so code that treats them
   * as Button will not compile.
   */
  @NonNull
  public final AppCompatImageView decreaseButton;

  @NonNull
  public final AppCompatImageView increaseButton;

  @NonNull
  public final TextView availableBaseText;

  @NonNull
  public final TextView availablePremiumText;

  @NonNull
  public final TextView baseText;

  @NonNull
  public final TextView convertPremiumText;

  @NonNull
  public final TextView convertPremiumInfo;

  @NonNull
  public final TextView equivalentStandardText;

  @NonNull
  public final TextView premiumText;

  @NonNull
  public final TextView standardText;

  /**
   * Parameters are positional: root, convertButton, decreaseButton and increaseButton, then the
   * eight TextViews in field order. Swapping two of the TextViews compiles and binds the wrong
   * text.
   */
  public ConvertPremiumBinding(@NonNull CardView rootView, @NonNull Button convertButton,
      @NonNull AppCompatImageView decreaseButton, @NonNull AppCompatImageView increaseButton,
      @NonNull TextView availableBaseText, @NonNull TextView availablePremiumText,
      @NonNull TextView baseText, @NonNull TextView convertPremiumText,
      @NonNull TextView convertPremiumInfo, @NonNull TextView equivalentStandardText,
      @NonNull TextView premiumText, @NonNull TextView standardText) {
    this.rootView = rootView;
    this.convertButton = convertButton;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.availableBaseText = availableBaseText;
    this.availablePremiumText = availablePremiumText;
    this.baseText = baseText;
    this.convertPremiumText = convertPremiumText;
    this.convertPremiumInfo = convertPremiumInfo;
    this.equivalentStandardText = equivalentStandardText;
    this.premiumText = premiumText;
    this.standardText = standardText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CardView root typed as View.
    return rootView;
  }
}
