/*
 * Carries direct references to the views of one referral row, so that an adapter can fill the row
 * without looking each view up again. The constructor stores each of the fourteen views exactly as
 * it is given, and getRoot returns the CardView at the row's root. There is no inflate or bind
 * factory here, so whoever builds this must find every view first. All fields are final and marked
 * non-null.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Once built, the binding always points at the same views, so reusing a row means refilling these
 * views rather than replacing them.
 */
public final class AdapterReferItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnClaim;

  @NonNull
  public final Button btnRemind;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final FrameLayout layoutIvDown;

  @NonNull
  public final LinearLayout layoutPending;

  @NonNull
  public final TextView txPointStatus;

  @NonNull
  public final TextView txtConnectAccount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtLoginStatus;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNameAvatar;

  @NonNull
  public final TextView txtPendingPoints;

  @NonNull
  public final TextView txtSignUpToDo;

  public AdapterReferItemBinding(@NonNull CardView rootView, @NonNull Button btnClaim,
      @NonNull Button btnRemind, @NonNull AppCompatImageView ivDown,
      @NonNull FrameLayout layoutIvDown, @NonNull LinearLayout layoutPending,
      @NonNull TextView txPointStatus, @NonNull TextView txtConnectAccount,
      @NonNull TextView txtDate, @NonNull TextView txtLoginStatus, @NonNull TextView txtName,
      @NonNull TextView txtNameAvatar, @NonNull TextView txtPendingPoints,
      @NonNull TextView txtSignUpToDo) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnRemind = btnRemind;
    this.ivDown = ivDown;
    this.layoutIvDown = layoutIvDown;
    this.layoutPending = layoutPending;
    this.txPointStatus = txPointStatus;
    this.txtConnectAccount = txtConnectAccount;
    this.txtDate = txtDate;
    this.txtLoginStatus = txtLoginStatus;
    this.txtName = txtName;
    this.txtNameAvatar = txtNameAvatar;
    this.txtPendingPoints = txtPendingPoints;
    this.txtSignUpToDo = txtSignUpToDo;
  }

  /**
   * Returns the card passed in as rootView; ViewBinding users treat it as the row's whole layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
