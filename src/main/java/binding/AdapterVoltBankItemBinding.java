/*
 * Holds the two views of a bank row, an image and a name inside a card, stored exactly as they are
 * passed in. getRoot returns the card.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AdapterVoltBankItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final TextView txtName;

  /**
   * No lookup happens here, so the caller must have found both views already.
   */
  public AdapterVoltBankItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgImage, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
