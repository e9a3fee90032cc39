/*
 * Holds the views of one goal card for a list adapter: a delete image, a determinate progress bar,
 * an image, and texts for business name, cash back and participation. The adapter fills these
 * views for each row, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class GoalItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView btnDelete;

  /**
   * A determinate ProgressBar fills in proportion to progress over its max. With the default max
   * of 100, setting a progress of 30 fills 30 percent of the bar.
   */
  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtCashBack;

  @NonNull
  public final TextView txtParticipated;

  public GoalItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView btnDelete,
      @NonNull ProgressBar determinateBar, @NonNull AppCompatImageView imgImage,
      @NonNull TextView txtBusinessName, @NonNull TextView txtCashBack,
      @NonNull TextView txtParticipated) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.determinateBar = determinateBar;
    this.imgImage = imgImage;
    this.txtBusinessName = txtBusinessName;
    this.txtCashBack = txtCashBack;
    this.txtParticipated = txtParticipated;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
