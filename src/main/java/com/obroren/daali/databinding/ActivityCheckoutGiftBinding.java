/*
 * Binding of the gift checkout layout: quantity controls, two pay buttons, an image and price
 * texts under a ScrollView. inflate builds the view tree, and bind resolves the ten child views
 * strictly in order. It stops at the first one that is absent and throws with its resource name,
 * so a binding never holds a null field. The constructor only stores the references it is given.
 */
package com.obroren.daali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

public final class ActivityCheckoutGiftBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final Button btnPayPoint;

  @NonNull
  public final ImageView imgGiftCard;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSellingPoint;

  @NonNull
  public final TextView txtSellingPrice;

  @NonNull
  public final TextView txtTitle;

  public ActivityCheckoutGiftBinding(@NonNull ScrollView rootView, @NonNull Button btnCheckout,
      @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease, @NonNull Button btnPayPoint,
      @NonNull ImageView imgGiftCard, @NonNull TextView txtBusinessName, @NonNull TextView txtQty,
      @NonNull TextView txtSellingPoint, @NonNull TextView txtSellingPrice,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnPayPoint = btnPayPoint;
    this.imgGiftCard = imgGiftCard;
    this.txtBusinessName = txtBusinessName;
    this.txtQty = txtQty;
    this.txtSellingPoint = txtSellingPoint;
    this.txtSellingPrice = txtSellingPrice;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The same as inflate with no parent and no attaching.
   */
  @NonNull
  public static ActivityCheckoutGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot set to false, then adds the view by hand when asked. A
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_checkout_gift, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the first view that could not be found.
    missingId: {
      id = R.id.btnCheckout;
      Button btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }
      id = R.id.btnDecrease;
      ImageView btnDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnDecrease == null) {
        break missingId;
      }
      id = R.id.btnIncrease;
      ImageView btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }
      id = R.id.btnPayPoint;
      Button btnPayPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnPayPoint == null) {
        break missingId;
      }
      id = R.id.imgGiftCard;
      ImageView imgGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGiftCard == null) {
        break missingId;
      }
      id = R.id.txtBusinessName;
      TextView txtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessName == null) {
        break missingId;
      }
      id = R.id.txtQty;
      TextView txtQty = ViewBindings.findChildViewById(rootView, id);
      if (txtQty == null) {
        break missingId;
      }
      id = R.id.txtSellingPoint;
      TextView txtSellingPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingPoint == null) {
        break missingId;
      }
      id = R.id.txtSellingPrice;
      TextView txtSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingPrice == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeed. The cast throws a ClassCastException if the
      // root is not a ScrollView.
      return new ActivityCheckoutGiftBinding((ScrollView) rootView, btnCheckout, btnDecrease,
          btnIncrease, btnPayPoint, imgGiftCard, txtBusinessName, txtQty, txtSellingPoint,
          txtSellingPrice, txtTitle);
    }
    // For example, if btnPayPoint is absent, the first three lookups pass, id is set to
    // R.id.btnPayPoint, and the break skips the rest. getResourceName then turns that id into a
    // name like com.obroren.daali:id/btnPayPoint for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
