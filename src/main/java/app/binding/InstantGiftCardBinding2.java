/*
 * Holds one gift-card tile: an image with point and title labels inside a CardView. The
 * constructor stores the three views and the root as given. getRoot returns that CardView, so it
 * can serve as a list item view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class InstantGiftCardBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imgGiftCardImage;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTitle;

  public InstantGiftCardBinding2(@NonNull CardView rootView,
      @NonNull AppCompatImageView imgGiftCardImage, @NonNull TextView txtPoint,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgGiftCardImage = imgGiftCardImage;
    this.txtPoint = txtPoint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
