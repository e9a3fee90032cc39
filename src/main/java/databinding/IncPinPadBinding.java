/*
 * Gives the PIN pad screen ready references to its views: four TextInputEditText fields, ten
 * numbered key TextViews, a delete image and a done key, all under one LinearLayout. The
 * constructor only stores what it receives, so each view must already exist and be passed in
 * declared order. getRoot hands back that LinearLayout for the caller to display.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of inc_pin_pad (the pin include of activity_login_verify), built by hand in PinCodeActivity
 * (which names it databinding.GiftCardFragment).
 */
public final class IncPinPadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputEditText edtPinCode1;

  @NonNull
  public final TextInputEditText edtPinCode2;

  @NonNull
  public final TextInputEditText edtPinCode3;

  @NonNull
  public final TextInputEditText edtPinCode4;

  /**
   * The binding attaches no listeners, so the screen wires each key itself; inputDelete is an
   * image view, not a TextView, so it cannot share the text keys' handling by type.
   */
  @NonNull
  public final TextView input0;

  @NonNull
  public final TextView input1;

  @NonNull
  public final TextView input2;

  @NonNull
  public final TextView input3;

  @NonNull
  public final TextView input4;

  @NonNull
  public final TextView input5;

  @NonNull
  public final TextView input6;

  @NonNull
  public final TextView input7;

  @NonNull
  public final TextView input8;

  @NonNull
  public final TextView input9;

  @NonNull
  public final AppCompatImageView inputDelete;

  @NonNull
  public final TextView inputDone;

  /**
   * All sixteen views are positional and the ten keys share TextView, so swapping two key
   * arguments still compiles but leaves a field such as input3 holding another key's view.
   */
  public IncPinPadBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText edtPinCode1,
      @NonNull TextInputEditText edtPinCode2, @NonNull TextInputEditText edtPinCode3,
      @NonNull TextInputEditText edtPinCode4, @NonNull TextView input0, @NonNull TextView input1,
      @NonNull TextView input2, @NonNull TextView input3, @NonNull TextView input4,
      @NonNull TextView input5, @NonNull TextView input6, @NonNull TextView input7,
      @NonNull TextView input8, @NonNull TextView input9, @NonNull AppCompatImageView inputDelete,
      @NonNull TextView inputDone) {
    this.rootView = rootView;
    this.edtPinCode1 = edtPinCode1;
    this.edtPinCode2 = edtPinCode2;
    this.edtPinCode3 = edtPinCode3;
    this.edtPinCode4 = edtPinCode4;
    this.input0 = input0;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.input7 = input7;
    this.input8 = input8;
    this.input9 = input9;
    this.inputDelete = inputDelete;
    this.inputDone = inputDone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
