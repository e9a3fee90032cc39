/*
 * Holds every view of a sign-up screen rooted in a FrameLayout. These are the name, email, phone,
 * password, confirmation, referral and verification fields, a country code picker, a referral
 * checkbox, the floating action button, several info and error TextViews, and the password-rules
 * block. All 23 views arrive through one constructor and are stored unchanged in final fields, so
 * a binding never points at a different view later. The LinearLayouts lytSignUp, lytValidateSignUp
 * and inputPhoneNum are containers, so a whole group can be shown or hidden through one of them.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnAuthAction;

  @NonNull
  public final CheckBox cbHaveReferralCode;

  /**
   * The country code is held in this picker, which is a separate view from edtPhone.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtReferCode;

  @NonNull
  public final TextInputEditText edtVerificationCode;

  /**
   * inputCode and layoutReferCode are TextInputLayout containers, not edit fields. Error text and
   * hints set through the Material API go on these, while the typed text stays in the
   * TextInputEditText fields.
   */
  @NonNull
  public final TextInputLayout inputCode;

  @NonNull
  public final LinearLayout inputPhoneNum;

  @NonNull
  public final TextInputLayout layoutReferCode;

  @NonNull
  public final LinearLayout lytSignUp;

  @NonNull
  public final LinearLayout lytValidateSignUp;

  /**
   * The password rules are their own included layout, so their views are reached through this
   * nested PasswordRulesBinding.
   */
  @NonNull
  public final PasswordRulesBinding passwordHint;

  @NonNull
  public final TextView txtChangeNumber;

  @NonNull
  public final TextView txtChangeOption;

  @NonNull
  public final TextView txtForgotPasswordInfo;

  @NonNull
  public final TextView txtRequestError;

  @NonNull
  public final TextView txtSignUpInfo;

  @NonNull
  public final TextView txtTermsConditions;

  /**
   * The parameters follow the field order. Many of them share a type, so swapping two of them
   * still compiles but binds each field to the wrong view.
   */
  public SignUpBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton btnAuthAction,
      @NonNull CheckBox cbHaveReferralCode, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtName, @NonNull TextInputEditText edtPassword,
      @NonNull TextInputEditText edtPhone, @NonNull TextInputEditText edtReferCode,
      @NonNull TextInputEditText edtVerificationCode, @NonNull TextInputLayout inputCode,
      @NonNull LinearLayout inputPhoneNum, @NonNull TextInputLayout layoutReferCode,
      @NonNull LinearLayout lytSignUp, @NonNull LinearLayout lytValidateSignUp,
      @NonNull PasswordRulesBinding passwordHint, @NonNull TextView txtChangeNumber,
      @NonNull TextView txtChangeOption, @NonNull TextView txtForgotPasswordInfo,
      @NonNull TextView txtRequestError, @NonNull TextView txtSignUpInfo,
      @NonNull TextView txtTermsConditions) {
    this.rootView = rootView;
    this.btnAuthAction = btnAuthAction;
    this.cbHaveReferralCode = cbHaveReferralCode;
    this.ccp = ccp;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtReferCode = edtReferCode;
    this.edtVerificationCode = edtVerificationCode;
    this.inputCode = inputCode;
    this.inputPhoneNum = inputPhoneNum;
    this.layoutReferCode = layoutReferCode;
    this.lytSignUp = lytSignUp;
    this.lytValidateSignUp = lytValidateSignUp;
    this.passwordHint = passwordHint;
    this.txtChangeNumber = txtChangeNumber;
    this.txtChangeOption = txtChangeOption;
    this.txtForgotPasswordInfo = txtForgotPasswordInfo;
    this.txtRequestError = txtRequestError;
    this.txtSignUpInfo = txtSignUpInfo;
    this.txtTermsConditions = txtTermsConditions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
