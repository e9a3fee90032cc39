/*
 * Covers several small layouts in one class, from a redeem and empty-info block to an
 * opening-hours row. bind takes an existing LinearLayout root, finds its redeem frame and
 * empty-info text and builds variant 3, using the root itself as layoutEmpty. inflate builds
 * item_opening_hours as variant 4 and then fills the two extra text fields, which the constructors
 * leave null. getRoot casts the root to CardView for variant 2 and to LinearLayout for every other
 * variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.obroren.daali.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RedeemEmptyBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final View redeemFrame;

  @NonNull
  public final TextView emptyInfoText;

  /** The opening-hours row's day range and time lines (item_opening_hours); null in the other variants. */
  public TextView contentLayout;

  /**
   * The opening-hours time text; inflate sets it after construction, so it is not final.
   */
  public TextView redeemLayout;

  public RedeemEmptyBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout layoutRedeemed, @NonNull final FrameLayout redeemFrame,
      @NonNull final TextView emptyInfoText) {
    this.variant = 3;
    this.container = rootView;
    this.layoutEmpty = layoutRedeemed;
    this.redeemFrame = redeemFrame;
    this.emptyInfoText = emptyInfoText;
  }

  /**
   * Throws ClassCastException when the root was built as a CardView through the variant-2
   * constructor.
   */
  @NonNull
  public final LinearLayout getLinearLayoutRoot() {
    return (LinearLayout) container;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 2:
        return (CardView) container;
      default:
        return getLinearLayoutRoot();
    }
  }

  public RedeemEmptyBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView emptyInfoText, @NonNull final TextView layoutRedeemed,
      @NonNull final View redeemFrame, final int variant) {
    this.variant = variant;
    this.container = rootView;
    this.emptyInfoText = emptyInfoText;
    this.layoutEmpty = layoutRedeemed;
    this.redeemFrame = redeemFrame;
  }

  public RedeemEmptyBinding(@NonNull final CardView rootView, @NonNull final Button redeemFrame,
      @NonNull final TextView emptyInfoText, @NonNull final TextView layoutRedeemed) {
    this.variant = 2;
    this.container = rootView;
    this.redeemFrame = redeemFrame;
    this.emptyInfoText = emptyInfoText;
    this.layoutEmpty = layoutRedeemed;
  }

  /** Inflates the opening-hours row (item_opening_hours), variant 4. */
  @NonNull
  public static RedeemEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_opening_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    TextView txtDay = ViewBindings.findChildViewById(root, R.id.txtDay);
    TextView txtOpenDays = ViewBindings.findChildViewById(root, R.id.txtOpenDays);
    TextView txtOpenTime = ViewBindings.findChildViewById(root, R.id.txtOpenTime);
    // All three texts are checked together, so the error message does not say which ID was
    // missing.
    if (txtDay == null || txtOpenDays == null || txtOpenTime == null) {
      throw new NullPointerException("Missing required view in item_opening_hours");
    }
    // txtDay goes into emptyInfoText, txtOpenDays into layoutEmpty and txtOpenTime into
    // redeemFrame; the two texts are then stored again in the named fields below.
    RedeemEmptyBinding binding = new RedeemEmptyBinding((LinearLayout) root, txtDay, txtOpenDays, txtOpenTime, 4);
    binding.contentLayout = txtOpenDays;
    binding.redeemLayout = txtOpenTime;
    return binding;
  }

  @NonNull
  public static RedeemEmptyBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The root must itself be a LinearLayout; it also serves as the layoutEmpty view passed to
      // the constructor.
      final LinearLayout layoutRedeemed = (LinearLayout) rootView;
      id = R.id.layoutRedeem;
      final FrameLayout redeemFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (redeemFrame == null) {
        break missingId;
      }
      id = R.id.txtBusinessEmptyInfo;
      final TextView emptyInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyInfoText == null) {
        break missingId;
      }
      return new RedeemEmptyBinding(layoutRedeemed, layoutRedeemed, redeemFrame, emptyInfoText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
