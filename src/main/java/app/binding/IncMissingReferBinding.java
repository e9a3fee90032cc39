/*
 * Groups the referral-entry form: a radio group of referral kinds with one referral button, a
 * field for the referring user, and first and last name fields. bind looks up the five children
 * below the given LinearLayout root in declaration order and throws at the first absent id.
 * InquiryBinding.bind calls it on the included view it found, so a failure here surfaces while
 * that parent binding is being built.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.obroren.daali.R;

/**
 * Binds the missing-refer section that fragment_inquiry includes as lytMissingRefer.
 */
public final class IncMissingReferBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioButton btnReferral;

  @NonNull
  public final TextInputEditText edtReferralUser;

  @NonNull
  public final TextInputEditText fNameInput;

  @NonNull
  public final TextInputEditText lNameInput;

  @NonNull
  public final RadioGroup rgReferType;

  public IncMissingReferBinding(@NonNull LinearLayout rootView, @NonNull RadioButton btnReferral,
      @NonNull TextInputEditText edtReferralUser, @NonNull TextInputEditText fNameInput,
      @NonNull TextInputEditText lNameInput, @NonNull RadioGroup rgReferType) {
    this.rootView = rootView;
    this.btnReferral = btnReferral;
    this.edtReferralUser = edtReferralUser;
    this.fNameInput = fNameInput;
    this.lNameInput = lNameInput;
    this.rgReferType = rgReferType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncMissingReferBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the code after this block always sees the
    // id of the missing view. A successful pass never reaches that code.
    missingId: {
      id = R.id.btnReferral;
      RadioButton btnReferral = ViewBindings.findChildViewById(rootView, id);
      if (btnReferral == null) {
        break missingId;
      }
      id = R.id.edtReferralUser;
      TextInputEditText edtReferralUser = ViewBindings.findChildViewById(rootView, id);
      if (edtReferralUser == null) {
        break missingId;
      }
      id = R.id.fNameInput;
      TextInputEditText fNameInput = ViewBindings.findChildViewById(rootView, id);
      if (fNameInput == null) {
        break missingId;
      }
      id = R.id.lNameInput;
      TextInputEditText lNameInput = ViewBindings.findChildViewById(rootView, id);
      if (lNameInput == null) {
        break missingId;
      }
      id = R.id.rgReferType;
      RadioGroup rgReferType = ViewBindings.findChildViewById(rootView, id);
      if (rgReferType == null) {
        break missingId;
      }
      // The cast requires the included root itself to be a LinearLayout. If it is another type,
      // this throws ClassCastException instead of the NullPointerException below.
      return new IncMissingReferBinding((LinearLayout) rootView, btnReferral, edtReferralUser,
          fNameInput, lNameInput, rgReferType);
    }
    // The NullPointerException carries a message even though nothing was dereferenced. For
    // example, if only rgReferType is absent, callers that catch it see that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
