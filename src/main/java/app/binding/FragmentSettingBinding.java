/*
 * Holds the views of a settings screen so the fragment can wire each row and fill the profile
 * header without searching: a coordinator root, many rows, a profile image and texts, a
 * notification badge and a version text. The constructor takes thirty-three views in one fixed
 * order and stores them into fields of the same names. getRoot returns the root, and
 * getTvNotificationCount is a second name for the badge text.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The btn fields mix three view types, TextView, AppCompatImageView and LinearLayout. Code that
   * treats them alike, such as when setting click listeners, should use the View methods they
   * share.
   */
  @NonNull
  public final TextView btnAboutUs;

  @NonNull
  public final TextView btnAddCard;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnBecomeDaaliAmbassador;

  @NonNull
  public final TextView btnContactUs;

  @NonNull
  public final TextView btnCoupon;

  /**
   * A LinearLayout has no setText, so the label of this row cannot be changed through this field;
   * only its child views hold any text.
   */
  @NonNull
  public final LinearLayout btnEarnPoints;

  @NonNull
  public final LinearLayout btnEarnPointsTapjoy;

  @NonNull
  public final TextView btnEditProfile;

  @NonNull
  public final TextView btnHowToUse;

  @NonNull
  public final TextView btnInviteFriend;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final LinearLayout btnLuckySpin;

  @NonNull
  public final TextView btnNoticeSetting;

  @NonNull
  public final AppCompatImageView btnNotifications;

  @NonNull
  public final TextView btnRateUs;

  @NonNull
  public final TextView btnUpdateDaali;

  @NonNull
  public final TextView btnUserSetting;

  @NonNull
  public final LinearLayout btnVerifyEmail;

  /**
   * flNotificationCount and txtNotificationCount are separate views. Hiding one does not change
   * the other unless the layout nests the text inside the frame.
   */
  @NonNull
  public final FrameLayout flNotificationCount;

  /**
   * The profile image is an AppCompatImageView like btnBack and btnNotifications, so an
   * image-loading helper that takes ImageView serves all three.
   */
  @NonNull
  public final AppCompatImageView imgUserImage;

  @NonNull
  public final FrameLayout layoutProfile;

  @NonNull
  public final TextView txtFAQs;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotificationCount;

  @NonNull
  public final TextView txtPhoneNum;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtTermsConditions;

  @NonNull
  public final TextView txtUserEmail;

  @NonNull
  public final TextView txtVersionName;

  /**
   * The arguments are positional and most of them are TextViews, so two swapped texts still
   * compile and bind the wrong rows. rootView must come first, and every call must keep this exact
   * order.
   */
  public FragmentSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btnAboutUs,
      @NonNull TextView btnAddCard, @NonNull AppCompatImageView btnBack,
      @NonNull TextView btnBecomeDaaliAmbassador, @NonNull TextView btnContactUs,
      @NonNull TextView btnCoupon, @NonNull LinearLayout btnEarnPoints,
      @NonNull LinearLayout btnEarnPointsTapjoy, @NonNull TextView btnEditProfile,
      @NonNull TextView btnHowToUse, @NonNull TextView btnInviteFriend,
      @NonNull TextView btnLogout, @NonNull LinearLayout btnLuckySpin,
      @NonNull TextView btnNoticeSetting, @NonNull AppCompatImageView btnNotifications,
      @NonNull TextView btnRateUs, @NonNull TextView btnUpdateDaali,
      @NonNull TextView btnUserSetting, @NonNull LinearLayout btnVerifyEmail,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flNotificationCount,
      @NonNull AppCompatImageView imgUserImage, @NonNull FrameLayout layoutProfile,
      @NonNull TextView txtFAQs, @NonNull TextView txtName, @NonNull TextView txtNotificationCount,
      @NonNull TextView txtPhoneNum, @NonNull TextView txtPoint,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtTermsConditions,
      @NonNull TextView txtUserEmail, @NonNull TextView txtVersionName) {
    // Each field is final and set only here, so the views cannot be replaced later; a different
    // view tree needs a new binding.
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnAddCard = btnAddCard;
    this.btnBack = btnBack;
    this.btnBecomeDaaliAmbassador = btnBecomeDaaliAmbassador;
    this.btnContactUs = btnContactUs;
    this.btnCoupon = btnCoupon;
    this.btnEarnPoints = btnEarnPoints;
    this.btnEarnPointsTapjoy = btnEarnPointsTapjoy;
    this.btnEditProfile = btnEditProfile;
    this.btnHowToUse = btnHowToUse;
    this.btnInviteFriend = btnInviteFriend;
    this.btnLogout = btnLogout;
    this.btnLuckySpin = btnLuckySpin;
    this.btnNoticeSetting = btnNoticeSetting;
    this.btnNotifications = btnNotifications;
    this.btnRateUs = btnRateUs;
    this.btnUpdateDaali = btnUpdateDaali;
    this.btnUserSetting = btnUserSetting;
    this.btnVerifyEmail = btnVerifyEmail;
    this.flNotificationCount = flNotificationCount;
    this.imgUserImage = imgUserImage;
    this.layoutProfile = layoutProfile;
    this.txtFAQs = txtFAQs;
    this.txtName = txtName;
    this.txtNotificationCount = txtNotificationCount;
    this.txtPhoneNum = txtPhoneNum;
    this.txtPoint = txtPoint;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtTermsConditions = txtTermsConditions;
    this.txtUserEmail = txtUserEmail;
    this.txtVersionName = txtVersionName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The notification badge text as ProfileHeaderUpdater names it. */
  @NonNull
  public TextView getTvNotificationCount() {
    // Returns the same TextView as txtNotificationCount, so both names change one view.
    return txtNotificationCount;
  }
}
