/*
 * Holds the views of a five-step rating row on a LinearLayout. For each step from 1 to 5 there is
 * a plain ratingN frame and a ratingNActive frame. The binding stores the ten frames and does
 * nothing else, so any switching between a step's two frames is done by whoever holds the binding.
 * getRoot returns the linear layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of view_custom_rating, built by hand in CustomRatingView (which names it
 * app.binding.ImageRequest); the root is the CustomRatingView itself.
 */
public final class ViewCustomRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout rating1;

  @NonNull
  public final FrameLayout rating1Active;

  @NonNull
  public final FrameLayout rating2;

  @NonNull
  public final FrameLayout rating2Active;

  @NonNull
  public final FrameLayout rating3;

  @NonNull
  public final FrameLayout rating3Active;

  @NonNull
  public final FrameLayout rating4;

  @NonNull
  public final FrameLayout rating4Active;

  @NonNull
  public final FrameLayout rating5;

  @NonNull
  public final FrameLayout rating5Active;

  /**
   * The parameters alternate ratingN and ratingNActive for N from 1 to 5. All of them are
   * FrameLayouts, so a swapped pair still compiles and binds the wrong frame without any error.
   */
  public ViewCustomRatingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rating1,
      @NonNull FrameLayout rating1Active, @NonNull FrameLayout rating2,
      @NonNull FrameLayout rating2Active, @NonNull FrameLayout rating3,
      @NonNull FrameLayout rating3Active, @NonNull FrameLayout rating4,
      @NonNull FrameLayout rating4Active, @NonNull FrameLayout rating5,
      @NonNull FrameLayout rating5Active) {
    this.rootView = rootView;
    this.rating1 = rating1;
    this.rating1Active = rating1Active;
    this.rating2 = rating2;
    this.rating2Active = rating2Active;
    this.rating3 = rating3;
    this.rating3Active = rating3Active;
    this.rating4 = rating4;
    this.rating4Active = rating4Active;
    this.rating5 = rating5;
    this.rating5Active = rating5Active;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
