/*
 * Binds the business-details screen layout: inflate turns the layout into views, and bind then
 * looks up each required child by id and returns a binding whose fields point at those views. The
 * lookups run in a fixed order inside a labeled block, and the first missing view breaks out to an
 * exception naming its id, so a half-built binding is never returned. The lbt field is itself a
 * binding for an included layout, built from the view found under R.id.lbt.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.obroren.daali.R;

public final class ActivityBusinessDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout dotIndicator;

  @NonNull
  public final ImageView imgBusinessImage;

  @NonNull
  public final ViewPager imgViewpager;

  @NonNull
  public final IncBusinessDetailsBinding lbt;

  @NonNull
  public final ToggleButton tbFavourite;

  @NonNull
  public final TextView txtComingSoon;

  public ActivityBusinessDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TabLayout dotIndicator, @NonNull ImageView imgBusinessImage,
      @NonNull ViewPager imgViewpager, @NonNull IncBusinessDetailsBinding lbt,
      @NonNull ToggleButton tbFavourite, @NonNull TextView txtComingSoon) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.coordinatorLayout = coordinatorLayout;
    this.dotIndicator = dotIndicator;
    this.imgBusinessImage = imgBusinessImage;
    this.imgViewpager = imgViewpager;
    this.lbt = lbt;
    this.tbFavourite = tbFavourite;
    this.txtComingSoon = txtComingSoon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so root is the layout's own
    // FrameLayout rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_business_details, parent, false);
    if (attachToParent) {
      // Passing attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }
      id = R.id.dotIndicator;
      TabLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }
      id = R.id.imgBusinessImage;
      ImageView imgBusinessImage = ViewBindings.findChildViewById(rootView, id);
      if (imgBusinessImage == null) {
        break missingId;
      }
      id = R.id.imgViewpager;
      ViewPager imgViewpager = ViewBindings.findChildViewById(rootView, id);
      if (imgViewpager == null) {
        break missingId;
      }
      id = R.id.lbt;
      // Found as a plain View because the included layout's binding does its own typed lookups
      // next.
      View lbtView = ViewBindings.findChildViewById(rootView, id);
      if (lbtView == null) {
        break missingId;
      }
      // This nested bind can throw for views missing inside the included layout, before
      // tbFavourite is even checked.
      IncBusinessDetailsBinding lbt = IncBusinessDetailsBinding.bind(lbtView);
      id = R.id.tbFavourite;
      ToggleButton tbFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tbFavourite == null) {
        break missingId;
      }
      id = R.id.txtComingSoon;
      TextView txtComingSoon = ViewBindings.findChildViewById(rootView, id);
      if (txtComingSoon == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ActivityBusinessDetailsBinding((FrameLayout) rootView, btnBack, coordinatorLayout,
          dotIndicator, imgBusinessImage, imgViewpager, lbt, tbFavourite, txtComingSoon);
    }
    // Turns the numeric id into its package:id/name form, for example ending in id/txtComingSoon,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
