/*
 * Holds the views of an account card rooted in a CardView, including the consent-days and expiry
 * groups. There is no inflate or bind here, so whoever builds it must find each view and pass it
 * in. getRoot then hands back the card.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AccountBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imgHide;

  @NonNull
  public final AppCompatImageView imgProviderLogo;

  @NonNull
  public final LinearLayout layoutConsentDays;

  @NonNull
  public final LinearLayout layoutExpireAt;

  @NonNull
  public final TextView txtCardNum;

  @NonNull
  public final TextView txtClientName;

  @NonNull
  public final TextView txtConsentDays;

  @NonNull
  public final TextView txtExpireAt;

  @NonNull
  public final TextView txtNature;

  @NonNull
  public final TextView txtSchema;

  @NonNull
  public final TextView txtStatus;

  public AccountBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgHide,
      @NonNull AppCompatImageView imgProviderLogo, @NonNull LinearLayout layoutConsentDays,
      @NonNull LinearLayout layoutExpireAt, @NonNull TextView txtCardNum,
      @NonNull TextView txtClientName, @NonNull TextView txtConsentDays,
      @NonNull TextView txtExpireAt, @NonNull TextView txtNature, @NonNull TextView txtSchema,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgHide = imgHide;
    this.imgProviderLogo = imgProviderLogo;
    this.layoutConsentDays = layoutConsentDays;
    this.layoutExpireAt = layoutExpireAt;
    this.txtCardNum = txtCardNum;
    this.txtClientName = txtClientName;
    this.txtConsentDays = txtConsentDays;
    this.txtExpireAt = txtExpireAt;
    this.txtNature = txtNature;
    this.txtSchema = txtSchema;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the CardView given to the constructor, typed as View to meet the ViewBinding
    // contract.
    return rootView;
  }
}
