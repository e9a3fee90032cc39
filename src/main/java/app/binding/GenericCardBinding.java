/*
 * Holds a simple card: a CardView root, an inner CardView, an icon and a title. getRoot returns
 * the outer card for an adapter or parent to attach.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class GenericCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Both fields are CardViews. Styling card does not change rootView unless the caller passed one
   * view for both.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  public GenericCardBinding(@NonNull CardView rootView, @NonNull CardView card,
      @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
