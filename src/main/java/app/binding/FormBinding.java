/*
 * Serves two form layouts through one class. Variant 1 is a LinearLayout form with a send button
 * and a description. Variant 0 is a CardView dialog with a send button, a text input and an input
 * layout. Each constructor fixes the variant from its root type, and getRoot casts by it. The
 * named getters reread the shared slots for each screen, so each getter works only on the variant
 * whose views it expects.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final View formContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final View inputLayout;

  public FormBinding(@NonNull final LinearLayout rootView, @NonNull final Button btnSend,
      @NonNull final LinearLayout formContainer, @NonNull final TextView txtDescription,
      @NonNull final TextView txtInputLayout) {
    this.variant = 1;
    this.rootView = rootView;
    this.button = btnSend;
    this.formContainer = formContainer;
    this.label = txtDescription;
    this.inputLayout = txtInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 means a CardView root; any other value is cast to LinearLayout.
    switch (variant) {
      case 0:
        return (CardView) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  public FormBinding(@NonNull final CardView rootView, @NonNull final Button btnSend,
      @NonNull final TextInputEditText formContainer, @NonNull final TextInputLayout txtInputLayout,
      @NonNull final TextView txtDescription) {
    this.variant = 0;
    this.rootView = rootView;
    this.button = btnSend;
    this.formContainer = formContainer;
    this.inputLayout = txtInputLayout;
    this.label = txtDescription;
  }

  // MainFragment's invite layout (variant 1) names its container layoutInvite and its description txtInfo.
  @NonNull
  public View getLayoutInvite() {
    return formContainer;
  }

  @NonNull
  public TextView getTxtInfo() {
    return label;
  }

  // The email verification dialog (VerifyEmailDialog, variant 0) reads its code field as edtOTPKey.
  @NonNull
  public TextInputEditText getEdtOTPKey() {
    // The formContainer slot holds a TextInputEditText only when the binding was built by the
    // CardView constructor; on variant 1 it holds a LinearLayout and this cast throws.
    return (TextInputEditText) formContainer;
  }
}
