/*
 * Binds several form-page layouts in one class, keeping their views in four generic slots plus the
 * root. The variant, set by the constructor, decides whether the root is read as a
 * CoordinatorLayout or a CardView. The change-phone constructor fills the slots with a country
 * picker, a phone field and an inner LinearLayout under a card root. Another constructor takes a
 * coordinator root with a frame, a fragment container and two texts. Each group of getters reads
 * the slots back under one screen's names and casts them to that screen's types.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputEditText;
import com.rilixtech.CountryCodePicker;

import androidx.viewbinding.ViewBinding;

public final class FormPageBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View countryPicker;

  @NonNull
  public final View editPhone;

  @NonNull
  public final View inner;

  @NonNull
  public final TextView btnSend;

  /**
   * General constructor: the caller supplies the variant and must pass a root whose type matches
   * what getRoot casts to for that variant.
   */
  public FormPageBinding(@NonNull final ViewGroup rootView, @NonNull final View countryPicker,
      @NonNull final View editPhone, @NonNull final View inner, @NonNull final TextView btnSend,
      final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.countryPicker = countryPicker;
    this.editPhone = editPhone;
    this.inner = inner;
    this.btnSend = btnSend;
  }

  @NonNull
  public final CardView getCardRoot() {
    return (CardView) rootView;
  }

  @NonNull
  public final CoordinatorLayout getCoordinatorRoot() {
    return (CoordinatorLayout) rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 1 and 2 return the card; 0 and every other value, such as 3, return the coordinator
    // root.
    switch (variant) {
      case 0:
        return getCoordinatorRoot();
      case 1:
        return getCardRoot();
      case 2:
        return getCardRoot();
      default:
        return getCoordinatorRoot();
    }
  }

  public FormPageBinding(@NonNull final CardView rootView,
      @NonNull final Button btnSend, @NonNull final CountryCodePicker countryPicker,
      @NonNull final TextInputEditText editPhone, @NonNull final LinearLayout inner) {
    this.variant = 1;
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.countryPicker = countryPicker;
    this.editPhone = editPhone;
    this.inner = inner;
  }

  /**
   * Here btnSend and countryPicker receive TextViews, editPhone a FrameLayout and inner the
   * fragment container, and the variant is fixed at 0.
   */
  public FormPageBinding(@NonNull final CoordinatorLayout rootView, @NonNull final TextView btnSend,
      @NonNull final FrameLayout editPhone, @NonNull final FragmentContainerView inner,
      @NonNull final TextView countryPicker) {
    this.variant = 0;
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.editPhone = editPhone;
    this.inner = inner;
    this.countryPicker = countryPicker;
  }

  // The change-phone dialog (ChangePhoneDialog, variant 1) names its views card, label (the submit
  // button), ccp and edtPhone.
  @NonNull
  public CardView getCard() {
    return (CardView) rootView;
  }

  @NonNull
  public TextView getLabel() {
    return btnSend;
  }

  @NonNull
  public CountryCodePicker getCcp() {
    // Only the variant-1 constructor puts a CountryCodePicker in this slot; after the variant-0
    // constructor it holds a TextView and the cast throws.
    return (CountryCodePicker) countryPicker;
  }

  @NonNull
  public TextInputEditText getEdtPhone() {
    return (TextInputEditText) editPhone;
  }

  // The purchase statement screen (PurchasedHistoryFragment, variant 3) passes back button, list and
  // refresh layout in the countryPicker, editPhone and inner slots and reads them back by these names.
  @NonNull
  public View getPickerView() {
    return countryPicker;
  }

  @NonNull
  public View getInputField() {
    return editPhone;
  }

  @NonNull
  public View getLayout() {
    return inner;
  }
}
