/*
 * Holds an icon and two texts, a title and a value, under a root that is a LinearLayout in variant
 * 0 and a CardView otherwise. The caller supplies the variant, and the campaign-row getters return
 * the same fields under that row's names.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class InfoCardBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Override
  @NonNull
  public View getRoot() {
    // Any variant other than 0, not just 1, takes the CardView cast.
    switch (variant) {
      case 0:
        return (LinearLayout) container;
      default:
        return (CardView) container;
    }
  }

  public InfoCardBinding(@NonNull final ViewGroup rootView,
      @NonNull final View imgIcon, @NonNull final TextView txtTitle,
      @NonNull final TextView txtValue, final int variant) {
    this.variant = variant;
    this.container = rootView;
    this.icon = imgIcon;
    this.titleText = txtTitle;
    this.valueText = txtValue;
  }

  /** The campaign row (CampaignListAdapter, variant 0) names its views imgImage/txtName/txtPoint. */
  @NonNull
  public androidx.appcompat.widget.AppCompatImageView getImgImage() {
    // The icon slot is typed as a plain View, so this cast succeeds only when the caller passed an
    // AppCompatImageView.
    return (androidx.appcompat.widget.AppCompatImageView) icon;
  }

  @NonNull
  public TextView getTxtName() {
    return titleText;
  }

  @NonNull
  public TextView getTxtPoint() {
    return valueText;
  }
}
