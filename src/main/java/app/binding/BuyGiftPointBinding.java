/*
 * Binds the gift-point purchase card. inflate builds the fragment_buy_gift_point layout without a
 * parent and finds its buy and cancel buttons and its point and title texts by ID. It then returns
 * a binding with variant 1 whose root is the card. A general constructor with an explicit variant
 * also exists, and getRoot returns the card for every variant. If an ID is missing, the resource
 * name of the first missing one goes into a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.obroren.daali.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BuyGiftPointBinding implements ViewBinding {
  // Which layout this binding was created for.
  public final int variant;

  @NonNull
  public final CardView card;

  @NonNull
  public final View buyButton;

  @NonNull
  public final View cancelButton;

  @NonNull
  public final View titleText;

  @NonNull
  public final TextView pointText;

  public BuyGiftPointBinding(@NonNull final CardView rootView, @NonNull final View buyButton,
      @NonNull final View cancelButton, @NonNull final View titleText,
      @NonNull final TextView pointText, final int variant) {
    this.variant = variant;
    this.card = rootView;
    this.buyButton = buyButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.pointText = pointText;
  }

  @NonNull
  public static BuyGiftPointBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflating with a null parent and attach set to false leaves the root detached, so the caller
    // must add getRoot() to a parent itself.
    final View rootView = inflater.inflate(R.layout.fragment_buy_gift_point, null, false);
    int id;
    missingId: {
      id = R.id.btnBuy;
      final Button buyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }
      id = R.id.btnCancel;
      final Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.txtPoint;
      final TextView pointText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointText == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // The five-argument constructor without a variant sets variant to 1 and takes the point text
      // before the title text, matching the order passed here.
      return new BuyGiftPointBinding((CardView) rootView, buyButton, cancelButton, pointText,
          titleText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public BuyGiftPointBinding(@NonNull final CardView rootView, @NonNull final Button buyButton,
      @NonNull final Button cancelButton, @NonNull final TextView pointText,
      @NonNull final TextView titleText) {
    this.variant = 1;
    this.card = rootView;
    this.buyButton = buyButton;
    this.cancelButton = cancelButton;
    this.pointText = pointText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return card;
  }
}
