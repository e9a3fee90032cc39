/*
 * One holder for two unrelated layouts, chosen by which constructor runs. The CardView constructor
 * fills the campaign dialog fields and the ConstraintLayout constructor fills the daily spin
 * fields, and each sets every field of the other group to null. Code holding a ButtonBarBinding
 * must know which constructor built it before reading a field, since the types do not say.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bluehomestudio.luckywheel.LuckyWheel;

/**
 * Holds dialog_campaign_details (CampaignDetailsDialog, CardView root) or fragment_daily_spin_point
 * (DailySpinFragment, ConstraintLayout root). The fields of the other layout are null.
 */
public final class ButtonBarBinding implements ViewBinding {
  /**
   * Typed as ViewGroup so it can hold either root; getRoot returns whichever one was passed.
   */
  @NonNull
  public final ViewGroup rootView;

  // dialog_campaign_details
  public final Button btnCancel;

  public final Button btnOk;

  public final AppCompatImageView imgCampaign;

  public final TextView lytTermsConditions;

  public final TextView txtBusinessName;

  public final TextView txtCashBack;

  public final TextView txtDesc;

  public final TextView txtValidDate;

  // fragment_daily_spin_point
  public final LinearLayout btnGoogleAdSpin;

  /** RewardedAdCallback's name for btnGoogleAdSpin. */
  public LinearLayout getSpinButton() {
    // Returns null when this binding was built by the dialog constructor.
    return btnGoogleAdSpin;
  }

  public final LuckyWheel lwv;

  public final ProgressBar progressBarGoogle;

  public final TextView txtGoogleAdComeback;

  public final TextView txtGoogleAdSpin;

  public final TextView txtGoogleNoAd;

  /** The spin timers' and ad callbacks' names for txtGoogleAdComeback, btnGoogleAdSpin and lwv. */
  public final TextView countdownText;

  public final LinearLayout spinLayout;

  public final LuckyWheel luckyWheel;

  public ButtonBarBinding(@NonNull CardView rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull AppCompatImageView imgCampaign,
      @NonNull TextView lytTermsConditions, @NonNull TextView txtBusinessName,
      @NonNull TextView txtCashBack, @NonNull TextView txtDesc, @NonNull TextView txtValidDate) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.imgCampaign = imgCampaign;
    this.lytTermsConditions = lytTermsConditions;
    this.txtBusinessName = txtBusinessName;
    this.txtCashBack = txtCashBack;
    this.txtDesc = txtDesc;
    this.txtValidDate = txtValidDate;
    this.btnGoogleAdSpin = null;
    this.lwv = null;
    this.progressBarGoogle = null;
    this.txtGoogleAdComeback = null;
    this.txtGoogleAdSpin = null;
    this.txtGoogleNoAd = null;
    this.countdownText = null;
    this.spinLayout = null;
    this.luckyWheel = null;
  }

  /**
   * Spin constructor, picked by passing a ConstraintLayout root.
   */
  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnGoogleAdSpin,
      @NonNull ImageView imageView3, @NonNull CardView ltGoogleAdSpin, @NonNull LuckyWheel lwv,
      @NonNull ProgressBar progressBarGoogle, @NonNull TextView txtGoogleAdComeback,
      @NonNull TextView txtGoogleAdSpin, @NonNull TextView txtGoogleNoAd) {
    this.rootView = rootView;
    this.btnGoogleAdSpin = btnGoogleAdSpin;
    this.lwv = lwv;
    this.progressBarGoogle = progressBarGoogle;
    this.txtGoogleAdComeback = txtGoogleAdComeback;
    this.txtGoogleAdSpin = txtGoogleAdSpin;
    this.txtGoogleNoAd = txtGoogleNoAd;
    // The aliases are set from the same arguments, so for example countdownText.setText changes
    // txtGoogleAdComeback as well, since they are one view.
    this.countdownText = txtGoogleAdComeback;
    this.spinLayout = btnGoogleAdSpin;
    this.luckyWheel = lwv;
    // Dialog fields stay null here, so btnOk.setOnClickListener on a spin binding throws
    // NullPointerException.
    this.btnCancel = null;
    this.btnOk = null;
    this.imgCampaign = null;
    this.lytTermsConditions = null;
    this.txtBusinessName = null;
    this.txtCashBack = null;
    this.txtDesc = null;
    this.txtValidDate = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
