/*
 * Gives the card-link screen direct references to its button, image and four texts, so code
 * reaches them as fields instead of searching by id. The constructor only stores the views it
 * receives, each required non-null, and getRoot returns the FrameLayout the caller attaches.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class CardLinkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button btnOkLinkCard;

  @NonNull
  public final AppCompatImageView imgCardDetails;

  @NonNull
  public final TextView txtLinkCardInfo;

  @NonNull
  public final TextView txtLinkCardInfo1;

  @NonNull
  public final TextView txtMoreView;

  @NonNull
  public final TextView txtSkip;

  /**
   * Arguments are positional and the four TextViews share a type, so swapping two still compiles
   * but binds the wrong view.
   */
  public CardLinkBinding(@NonNull FrameLayout rootView, @NonNull Button btnOkLinkCard,
      @NonNull AppCompatImageView imgCardDetails, @NonNull TextView txtLinkCardInfo,
      @NonNull TextView txtLinkCardInfo1, @NonNull TextView txtMoreView,
      @NonNull TextView txtSkip) {
    this.rootView = rootView;
    this.btnOkLinkCard = btnOkLinkCard;
    this.imgCardDetails = imgCardDetails;
    this.txtLinkCardInfo = txtLinkCardInfo;
    this.txtLinkCardInfo1 = txtLinkCardInfo1;
    this.txtMoreView = txtMoreView;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
