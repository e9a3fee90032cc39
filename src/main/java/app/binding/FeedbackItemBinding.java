/*
 * Holds the views of one feedback card so an adapter can fill a row without searching for them: a
 * logo image and five texts for business name, category, description, points and time, under a
 * CardView root. The constructor stores its seven arguments in order, and getRoot returns the card
 * for the list to attach.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTime;

  /**
   * Five of the arguments are TextViews, so two swapped texts still compile and fill the wrong
   * views; every call has to keep this order.
   */
  public FeedbackItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgLogo,
      @NonNull TextView txtBusinessName, @NonNull TextView txtCategory, @NonNull TextView txtDesc,
      @NonNull TextView txtPoint, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.txtBusinessName = txtBusinessName;
    this.txtCategory = txtCategory;
    this.txtDesc = txtDesc;
    this.txtPoint = txtPoint;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
