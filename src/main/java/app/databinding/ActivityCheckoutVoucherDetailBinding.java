/*
 * View-binding holder for a checkout layout. It keeps direct, final references to the root
 * ScrollView and to the layout's buttons, quantity controls, image and text views, so screen code
 * can use them without findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCheckoutVoucherDetailBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot() returns as this same object.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnCheckout;

  /**
   * The quantity steppers are ImageViews rather than Buttons, so their click handling is set on
   * plain views.
   */
  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final Button btnPayPoint;

  @NonNull
  public final ImageView imgVoucher;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtQty;

  @NonNull
  public final TextView txtSellingPoint;

  @NonNull
  public final TextView txtSellingPrice;

  @NonNull
  public final TextView txtTermsConditions;

  @NonNull
  public final TextView txtTitle;

  public ActivityCheckoutVoucherDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCheckout, @NonNull ImageView btnDecrease, @NonNull ImageView btnIncrease,
      @NonNull Button btnPayPoint, @NonNull ImageView imgVoucher,
      @NonNull TextView txtBusinessName, @NonNull TextView txtDesc, @NonNull TextView txtQty,
      @NonNull TextView txtSellingPoint, @NonNull TextView txtSellingPrice,
      @NonNull TextView txtTermsConditions, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.btnPayPoint = btnPayPoint;
    this.imgVoucher = imgVoucher;
    this.txtBusinessName = txtBusinessName;
    this.txtDesc = txtDesc;
    this.txtQty = txtQty;
    this.txtSellingPoint = txtSellingPoint;
    this.txtSellingPrice = txtSellingPrice;
    this.txtTermsConditions = txtTermsConditions;
    this.txtTitle = txtTitle;
  }

  /**
   * Hands out the root for setContentView or a fragment's onCreateView, and never creates views
   * itself.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
