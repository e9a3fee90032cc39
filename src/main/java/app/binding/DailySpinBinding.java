/*
 * Holds the daily-spin screen's views under a ConstraintLayout root: a spin LinearLayout, a
 * LuckyWheel, a ProgressBar and three TextViews. Three extra fields and getBtnSpin give second
 * names to existing views; they are not separate views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.bluehomestudio.luckywheel.LuckyWheel;

public final class DailySpinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnGoogleAdSpin;

  /** RewardedAdCallback2's name for btnGoogleAdSpin. */
  public LinearLayout getBtnSpin() {
    return btnGoogleAdSpin;
  }

  @NonNull
  public final LuckyWheel lwv;

  @NonNull
  public final ProgressBar progressBarGoogle;

  @NonNull
  public final TextView txtGoogleAdComeback;

  @NonNull
  public final TextView txtGoogleAdSpin;

  @NonNull
  public final TextView txtGoogleNoAd;

  /** The spin timer's and ad callback's names for txtGoogleAdComeback, btnGoogleAdSpin and lwv. */
  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout spinButton;

  @NonNull
  public final LuckyWheel luckyWheel;

  /**
   * Takes only the seven real views. The alias fields are filled from these same parameters, so
   * there is nothing to pass for them.
   */
  public DailySpinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnGoogleAdSpin, @NonNull LuckyWheel lwv,
      @NonNull ProgressBar progressBarGoogle, @NonNull TextView txtGoogleAdComeback,
      @NonNull TextView txtGoogleAdSpin, @NonNull TextView txtGoogleNoAd) {
    this.rootView = rootView;
    this.btnGoogleAdSpin = btnGoogleAdSpin;
    this.lwv = lwv;
    this.progressBarGoogle = progressBarGoogle;
    this.txtGoogleAdComeback = txtGoogleAdComeback;
    this.txtGoogleAdSpin = txtGoogleAdSpin;
    this.txtGoogleNoAd = txtGoogleNoAd;
    // Each alias is the same object as its source field, and all are final. Setting text on
    // countdownText therefore changes txtGoogleAdComeback, and the two can never drift apart.
    this.countdownText = txtGoogleAdComeback;
    this.spinButton = btnGoogleAdSpin;
    this.luckyWheel = lwv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
