/*
 * Holds the views of a transaction filter laid out in a LinearLayout. These are a search field,
 * account and business Spinners, three RadioButtons, from and to date TextViews, a clear text, a
 * business selection frame and the filter Button. Besides the fields, it exposes five getters that
 * return the same objects under generic names, so callers using either path act on one view.
 * getRoot returns the linear layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class TransactionFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final FrameLayout lytSelectBusiness;

  /**
   * The three buttons are separate fields. Whether checking one unchecks the others depends on the
   * layout around them, since this class wires nothing between them.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbIn;

  @NonNull
  public final RadioButton rbOut;

  /**
   * spAccount and spBusiness are both Spinners, and getSpinner returns only spAccount.
   */
  @NonNull
  public final Spinner spAccount;

  @NonNull
  public final Spinner spBusiness;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtFromDate;

  @NonNull
  public final TextView txtToDate;

  /**
   * Several parameters share one type, so the argument order must match the field order above, or
   * views land in the wrong fields without any error.
   */
  public TransactionFilterBinding(@NonNull LinearLayout rootView, @NonNull Button btnFilter,
      @NonNull TextInputEditText edtSearch, @NonNull FrameLayout lytSelectBusiness,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbIn, @NonNull RadioButton rbOut,
      @NonNull Spinner spAccount, @NonNull Spinner spBusiness, @NonNull TextView txtClear,
      @NonNull TextView txtFromDate, @NonNull TextView txtToDate) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.edtSearch = edtSearch;
    this.lytSelectBusiness = lytSelectBusiness;
    this.rbAll = rbAll;
    this.rbIn = rbIn;
    this.rbOut = rbOut;
    this.spAccount = spAccount;
    this.spBusiness = spBusiness;
    this.txtClear = txtClear;
    this.txtFromDate = txtFromDate;
    this.txtToDate = txtToDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // ActionClickListener2 (the sheet's filter action) names the account spinner, the three type
  // buttons in field order (All, In, Out) and the search field generically.
  @NonNull
  public Spinner getSpinner() {
    return spAccount;
  }

  @NonNull
  public RadioButton getRadioOption1() {
    return rbAll;
  }

  @NonNull
  public RadioButton getRadioOption2() {
    return rbIn;
  }

  @NonNull
  public RadioButton getRadioOption3() {
    return rbOut;
  }

  @NonNull
  public TextInputEditText getSearchInput() {
    return edtSearch;
  }
}
