/*
 * Holds the image, name and point views of a campaign row rooted in a LinearLayout. The caller
 * supplies all four views to the constructor, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class CampaignLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPoint;

  /**
   * No lookups happen here, so a wrong view passed in is noticed only when it is used.
   */
  public CampaignLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgImage, @NonNull TextView txtName, @NonNull TextView txtPoint) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.txtName = txtName;
    this.txtPoint = txtPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
