/*
 * Holds the views of the forgot-password form: an action button, a country code picker, six text
 * inputs, containers, status texts, and a nested PasswordRulesBinding. The constructor stores each
 * of the seventeen references exactly as given, and getRoot returns the FrameLayout at the root.
 * There is no inflate or bind factory here, so whoever builds this must find every view first. The
 * fields are final, so a screen that switches between inputs does so by changing these views'
 * state, not by replacing them.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import app.binding.PasswordRulesBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rilixtech.CountryCodePicker;

public final class ForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton btnAuthAction;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtResetCode;

  @NonNull
  public final LinearLayout layoutInsertPassword;

  /**
   * Typed as PasswordRulesBinding rather than as a View, so its own views are reached through that
   * object.
   */
  @NonNull
  public final PasswordRulesBinding passwordHint;

  @NonNull
  public final TextView txtChangeOption;

  @NonNull
  public final TextView txtForgotPasswordInfo;

  @NonNull
  public final TextInputLayout txtInputEmail;

  /**
   * Although named like txtInputEmail, this is a plain LinearLayout, not a TextInputLayout, so
   * TextInputLayout calls such as setError cannot be made on it.
   */
  @NonNull
  public final LinearLayout txtInputPhone;

  @NonNull
  public final TextView txtLabelForgotPassword;

  @NonNull
  public final TextView txtRequestError;

  @NonNull
  public final TextView txtResend;

  /**
   * Stores the references unchanged, with no lookup and no null check; the non-null annotations
   * put the burden of supplying real views on the caller.
   */
  public ForgotPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton btnAuthAction, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtEmail,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtPhone,
      @NonNull TextInputEditText edtResetCode, @NonNull LinearLayout layoutInsertPassword,
      @NonNull PasswordRulesBinding passwordHint, @NonNull TextView txtChangeOption,
      @NonNull TextView txtForgotPasswordInfo, @NonNull TextInputLayout txtInputEmail,
      @NonNull LinearLayout txtInputPhone, @NonNull TextView txtLabelForgotPassword,
      @NonNull TextView txtRequestError, @NonNull TextView txtResend) {
    this.rootView = rootView;
    this.btnAuthAction = btnAuthAction;
    this.ccp = ccp;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.edtPhone = edtPhone;
    this.edtResetCode = edtResetCode;
    this.layoutInsertPassword = layoutInsertPassword;
    this.passwordHint = passwordHint;
    this.txtChangeOption = txtChangeOption;
    this.txtForgotPasswordInfo = txtForgotPasswordInfo;
    this.txtInputEmail = txtInputEmail;
    this.txtInputPhone = txtInputPhone;
    this.txtLabelForgotPassword = txtLabelForgotPassword;
    this.txtRequestError = txtRequestError;
    this.txtResend = txtResend;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the FrameLayout passed in, the form's outermost view.
    return rootView;
  }
}
