/*
 * Holds the login form's views under one LinearLayout: a CountryCodePicker, username and password
 * fields and two texts, all stored as the constructor receives them. getRoot returns that
 * LinearLayout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.rilixtech.CountryCodePicker;

public final class LoginFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final TextView txtLoginError;

  @NonNull
  public final TextView txtTermsConditions;

  /**
   * Password comes before username here, and both are TextInputEditText, so a swapped pair
   * compiles yet binds each field to the other.
   */
  public LoginFormBinding(@NonNull LinearLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull TextInputEditText edtPassword, @NonNull TextInputEditText edtUsername,
      @NonNull TextView txtLoginError, @NonNull TextView txtTermsConditions) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.txtLoginError = txtLoginError;
    this.txtTermsConditions = txtTermsConditions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
