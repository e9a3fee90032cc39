/*
 * Holds the views of a login screen: a LinearLayout root, an action button, a forgot-password
 * text, two inner LinearLayouts, and two nested bindings, login and validate, for the form parts.
 * Callers build it with all seven parts, read the fields to wire listeners, and pass getRoot to
 * the host.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import databinding.LoginFormBinding;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnAuthAction;

  @NonNull
  public final TextView btnForgotPassword;

  /**
   * This is a nested binding, so the form's own views are fields of login, not of this class.
   */
  @NonNull
  public final LoginFormBinding login;

  @NonNull
  public final LinearLayout lytLogin;

  @NonNull
  public final LinearLayout lytValidateLogin;

  @NonNull
  public final InputFieldBinding validate;

  public FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnAuthAction, @NonNull TextView btnForgotPassword,
      @NonNull LoginFormBinding login, @NonNull LinearLayout lytLogin,
      @NonNull LinearLayout lytValidateLogin, @NonNull InputFieldBinding validate) {
    this.rootView = rootView;
    this.btnAuthAction = btnAuthAction;
    this.btnForgotPassword = btnForgotPassword;
    this.login = login;
    this.lytLogin = lytLogin;
    this.lytValidateLogin = lytValidateLogin;
    this.validate = validate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
