/*
 * Holds the views of a form rooted in a FrameLayout, with text inputs, an image picker, two
 * RecyclerViews and a nested BusinessListBinding for the partner list. There is no inflate or
 * bind, so whoever creates it passes every view to the constructor. getRoot returns that
 * FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class BusinessSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnChooseImage;

  @NonNull
  public final TextInputEditText edtDesc;

  /**
   * extendedFab is a TextView here, so only TextView methods are available on it.
   */
  @NonNull
  public final TextView extendedFab;

  @NonNull
  public final AppCompatImageView imgChosenImage;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final FrameLayout lytSelectBusiness;

  @NonNull
  public final FrameLayout lytSelectPayment;

  @NonNull
  public final LinearLayout lytSelectPaymentList;

  /**
   * A whole binding for an included layout, not a single view; its own fields reach the partner
   * list's views.
   */
  @NonNull
  public final BusinessListBinding partnerList;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RecyclerView rvPaymentList;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPaymentMethod;

  @NonNull
  public final TextView txtSelectBusiness;

  @NonNull
  public final TextView txtUploadReceipt;

  /**
   * Declared last but passed third to the constructor; edtMerchantName below is passed fifth.
   */
  @NonNull
  public final TextInputEditText edtAmount;

  @NonNull
  public final TextInputEditText edtMerchantName;

  /**
   * Order matters: rootView, btnChooseImage, edtAmount, edtDesc, edtMerchantName, then extendedFab
   * onward. Swapping two TextInputEditText arguments still compiles but wires the wrong fields.
   */
  public BusinessSelectBinding(@NonNull FrameLayout rootView, @NonNull Button btnChooseImage,
      @NonNull TextInputEditText edtAmount, @NonNull TextInputEditText edtDesc,
      @NonNull TextInputEditText edtMerchantName, @NonNull TextView extendedFab,
      @NonNull AppCompatImageView imgChosenImage, @NonNull FrameLayout layoutImage,
      @NonNull FrameLayout lytSelectBusiness, @NonNull FrameLayout lytSelectPayment,
      @NonNull LinearLayout lytSelectPaymentList, @NonNull BusinessListBinding partnerList,
      @NonNull RecyclerView rvCardList, @NonNull RecyclerView rvPaymentList,
      @NonNull TextView txtDate, @NonNull TextView txtDesc, @NonNull TextView txtPaymentMethod,
      @NonNull TextView txtSelectBusiness, @NonNull TextView txtUploadReceipt) {
    this.rootView = rootView;
    this.btnChooseImage = btnChooseImage;
    // Assignments go by name, so the field order above need not follow the parameter order.
    this.edtDesc = edtDesc;
    this.edtAmount = edtAmount;
    this.edtMerchantName = edtMerchantName;
    this.extendedFab = extendedFab;
    this.imgChosenImage = imgChosenImage;
    this.layoutImage = layoutImage;
    this.lytSelectBusiness = lytSelectBusiness;
    this.lytSelectPayment = lytSelectPayment;
    this.lytSelectPaymentList = lytSelectPaymentList;
    this.partnerList = partnerList;
    this.rvCardList = rvCardList;
    this.rvPaymentList = rvPaymentList;
    this.txtDate = txtDate;
    this.txtDesc = txtDesc;
    this.txtPaymentMethod = txtPaymentMethod;
    this.txtSelectBusiness = txtSelectBusiness;
    this.txtUploadReceipt = txtUploadReceipt;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout passed in as rootView.
    return rootView;
  }
}
