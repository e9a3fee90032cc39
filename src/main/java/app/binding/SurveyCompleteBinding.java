/*
 * Holds the views of a survey-completion screen on a ConstraintLayout: a close control, the
 * btnEarnPoints Button, the imgGif ImageView, and the txtMsg and txtPoint texts. getRoot returns
 * the constraint layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SurveyCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * btnClose is an AppCompatImageView, not a Button, so its click listener is set on an image
   * view.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final Button btnEarnPoints;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtPoint;

  /**
   * frameLayout2, frameLayout3 and view2 are accepted but stored in no field, so after
   * construction they can only be reached by searching rootView.
   */
  public SurveyCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull Button btnEarnPoints,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull ImageView imgGif, @NonNull TextView txtMsg, @NonNull TextView txtPoint,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEarnPoints = btnEarnPoints;
    this.imgGif = imgGif;
    this.txtMsg = txtMsg;
    this.txtPoint = txtPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
