/*
 * Holds the views of a PIN screen whose root is a CoordinatorLayout. It keeps five TextViews and
 * the pin pad, which comes as its own IncPinPadBinding rather than as separate views. Every field
 * is final, so the constructor sets each reference once, and getRoot returns the coordinator.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import databinding.IncPinPadBinding;

public final class PinCodeBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The pad's keys live in that nested binding, so code reaches them through pin's fields, not
   * through this class.
   */
  @NonNull
  public final IncPinPadBinding pin;

  @NonNull
  public final TextView txtFingerPrint;

  @NonNull
  public final TextView txtForgotPin;

  @NonNull
  public final TextView txtOr;

  @NonNull
  public final TextView txtPinCode;

  @NonNull
  public final TextView txtPinCode2;

  public PinCodeBinding(@NonNull CoordinatorLayout rootView, @NonNull IncPinPadBinding pin,
      @NonNull TextView txtFingerPrint, @NonNull TextView txtForgotPin, @NonNull TextView txtOr,
      @NonNull TextView txtPinCode, @NonNull TextView txtPinCode2) {
    this.rootView = rootView;
    this.pin = pin;
    this.txtFingerPrint = txtFingerPrint;
    this.txtForgotPin = txtForgotPin;
    this.txtOr = txtOr;
    this.txtPinCode = txtPinCode;
    this.txtPinCode2 = txtPinCode2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
