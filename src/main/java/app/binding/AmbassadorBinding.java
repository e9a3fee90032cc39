/*
 * Wraps an inflated ambassador screen whose root is a NestedScrollView and holds typed references
 * to its button, image and info text. The static bind method looks up each required child by ID in
 * a fixed order: button, image, info text. As soon as one lookup returns null, it throws a
 * NullPointerException naming that ID's resource. When all three are found, it returns the
 * binding, and getRoot hands back the root so the caller can attach it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.obroren.daali.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AmbassadorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnAmbassador;

  @NonNull
  public final AppCompatImageView imgDaaliAmbassador;

  /**
   * Holds the same object as rootView, because bind passes the root in both slots.
   */
  @NonNull
  public final NestedScrollView lyDaaliAmbassador;

  @NonNull
  public final TextView infoText;

  public AmbassadorBinding(@NonNull final NestedScrollView rootView,
      @NonNull final Button btnBecomeAmbassador,
      @NonNull final AppCompatImageView imgAmbassador,
      @NonNull final NestedScrollView innerScroll,
      @NonNull final TextView txtBusinessEmptyInfo) {
    this.rootView = rootView;
    this.btnAmbassador = btnBecomeAmbassador;
    this.imgDaaliAmbassador = imgAmbassador;
    this.lyDaaliAmbassador = innerScroll;
    this.infoText = txtBusinessEmptyInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbassadorBinding bind(@NonNull final View rootView) {
    // Holds whichever ID is being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnBecomeDaaliAmbassador;
      final Button btnBecomeAmbassador = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBecomeAmbassador == null) {
        break missingId;
      }
      id = R.id.imgDaaliAmbassador;
      final AppCompatImageView imgAmbassador = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAmbassador == null) {
        break missingId;
      }
      // The root is cast to NestedScrollView for the inner-scroll slot, so a root of another type
      // fails here with ClassCastException rather than with the missing-view error.
      final NestedScrollView innerScroll = (NestedScrollView) rootView;
      id = R.id.txtBusinessEmptyInfo;
      final TextView txtBusinessEmptyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessEmptyInfo == null) {
        break missingId;
      }
      return new AmbassadorBinding((NestedScrollView) rootView, btnBecomeAmbassador,
          imgAmbassador, innerScroll, txtBusinessEmptyInfo);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
