package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class FrameCardBinding implements ViewBinding {
  // Which layout this binding was created for; variant 0 has a card as its root.
  public final int variant;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View spaceRight;

  @NonNull
  public final View spaceUnderStatus;

  @Override
  @NonNull
  public View getRoot() {
    // Variant 0 casts to CardView, a FrameLayout subclass; a plain FrameLayout root throws
    // ClassCastException there. Other values return the frame as is.
    switch (variant) {
      case 0:
        return (CardView) frame;
      default:
        return frame;
    }
  }

  public FrameCardBinding(@NonNull final FrameLayout rootView, @NonNull final View spaceRight,
      @NonNull final View spaceUnderStatus, final int variant) {
    this.variant = variant;
    this.frame = rootView;
    this.spaceRight = spaceRight;
    this.spaceUnderStatus = spaceUnderStatus;
  }

  /** The provider row (ProviderAdapter, variant 0) passes its image and name in these two slots. */
  @NonNull
  public View getImgImage() {
    return spaceRight;
  }

  @NonNull
  public View getTxtName() {
    return spaceUnderStatus;
  }
}
