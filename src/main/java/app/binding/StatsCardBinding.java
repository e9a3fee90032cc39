/*
 * Holds four texts (title, subtitle, value and footer) under a root that is a LinearLayout in
 * variant 0 and a CardView for any other variant. The caller supplies the variant and must match
 * it to the layout's actual root.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class StatsCardBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup container;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) container;
      default:
        return (CardView) container;
    }
  }

  /**
   * Arguments come in title, subtitle, value, footer order while the fields are assigned footer
   * first; each argument still lands in the field of the same name.
   */
  public StatsCardBinding(@NonNull final ViewGroup rootView, @NonNull final TextView txtTitle,
      @NonNull final TextView txtSubtitle, @NonNull final TextView txtValue,
      @NonNull final TextView txtFooter, final int variant) {
    this.variant = variant;
    this.container = rootView;
    this.footerText = txtFooter;
    this.subtitleText = txtSubtitle;
    this.titleText = txtTitle;
    this.valueText = txtValue;
  }
}
