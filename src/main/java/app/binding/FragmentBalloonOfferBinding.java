/*
 * Holds the two views of a balloon offer screen: the ConstraintLayout root and an ImageView named
 * as a button. getRoot gives the root to the fragment that attaches it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_balloon_offer, built by hand in BalloonOfferFragment. The leading int (1 at the
 * only call) is a layout variant number that nothing reads, so it is not kept.
 */
public final class FragmentBalloonOfferBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBalloon;

  /**
   * The root comes last, after the image, unlike most bindings here, so positional calls must pass
   * them in this order.
   */
  public FragmentBalloonOfferBinding(final int variant, @NonNull ImageView btnBalloon,
      @NonNull ConstraintLayout rootView) {
    this.btnBalloon = btnBalloon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
