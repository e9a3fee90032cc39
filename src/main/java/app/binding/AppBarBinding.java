/*
 * Wraps the already-inflated wallet header view in typed fields. bind checks fourteen required
 * children one after another and either returns a binding over all of them or throws, naming the
 * first one absent. There is no inflate, so the caller must pass the header's own root view, an
 * AppBarLayout. The search field is reachable by two names, txtSearch and getSearchInput, which
 * always give the same view.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.obroren.daali.R;

/**
 * Binds inc_wallet_header, included as appbar (the header of ListScreenBinding) in fragment_gift_card.
 */
public final class AppBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final TextView btnConvertPremium;

  @NonNull
  public final AppCompatImageView btnEmailWarning;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatImageView btnInfo;

  @NonNull
  public final AppCompatImageView imgUserImage;

  @NonNull
  public final FrameLayout layoutProfile;

  @NonNull
  public final TextView txtAvailablePoints;

  @NonNull
  public final TextView txtBaseInfo;

  @NonNull
  public final TextView txtBasePoints;

  @NonNull
  public final TextView txtEarnedPoints;

  @NonNull
  public final TextView txtPremiumPoints;

  @NonNull
  public final AutoCompleteTextView txtSearch;

  @NonNull
  public final TextView txtSpendPoints;

  /**
   * Stores the views passed in. The parameter order matches the bind call below, so adding a view
   * means changing both places together.
   */
  public AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView btnClear,
      @NonNull TextView btnConvertPremium, @NonNull AppCompatImageView btnEmailWarning,
      @NonNull AppCompatImageView btnFilter, @NonNull AppCompatImageView btnInfo,
      @NonNull AppCompatImageView imgUserImage, @NonNull FrameLayout layoutProfile,
      @NonNull TextView txtAvailablePoints, @NonNull TextView txtBaseInfo,
      @NonNull TextView txtBasePoints, @NonNull TextView txtEarnedPoints,
      @NonNull TextView txtPremiumPoints, @NonNull AutoCompleteTextView txtSearch,
      @NonNull TextView txtSpendPoints) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnConvertPremium = btnConvertPremium;
    this.btnEmailWarning = btnEmailWarning;
    this.btnFilter = btnFilter;
    this.btnInfo = btnInfo;
    this.imgUserImage = imgUserImage;
    this.layoutProfile = layoutProfile;
    this.txtAvailablePoints = txtAvailablePoints;
    this.txtBaseInfo = txtBaseInfo;
    this.txtBasePoints = txtBasePoints;
    this.txtEarnedPoints = txtEarnedPoints;
    this.txtPremiumPoints = txtPremiumPoints;
    this.txtSearch = txtSearch;
    this.txtSpendPoints = txtSpendPoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the AppBarLayout given to the constructor.
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception below can name the missing view.
    int id;
    // Any break leaves this block early and drops to the throw; a normal finish returns from
    // inside it.
    missingId: {
      id = R.id.btnClear;
      // ViewBindings.findChildViewById searches below rootView but not rootView itself, so an id
      // set on the root would not match.
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.btnConvertPremium;
      TextView btnConvertPremium = ViewBindings.findChildViewById(rootView, id);
      if (btnConvertPremium == null) {
        break missingId;
      }
      id = R.id.btnEmailWarning;
      AppCompatImageView btnEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailWarning == null) {
        break missingId;
      }
      id = R.id.btnFilter;
      AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }
      id = R.id.btnInfo;
      AppCompatImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }
      id = R.id.imgUserImage;
      AppCompatImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }
      id = R.id.layoutProfile;
      FrameLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      // Every points view from here on is required as well; a header lacking any one of them fails
      // bind.
      id = R.id.txtAvailablePoints;
      TextView txtAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailablePoints == null) {
        break missingId;
      }
      id = R.id.txtBaseInfo;
      TextView txtBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtBaseInfo == null) {
        break missingId;
      }
      id = R.id.txtBasePoints;
      TextView txtBasePoints = ViewBindings.findChildViewById(rootView, id);
      if (txtBasePoints == null) {
        break missingId;
      }
      id = R.id.txtEarnedPoints;
      TextView txtEarnedPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtEarnedPoints == null) {
        break missingId;
      }
      id = R.id.txtPremiumPoints;
      TextView txtPremiumPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumPoints == null) {
        break missingId;
      }
      id = R.id.txtSearch;
      // The result is assigned as an AutoCompleteTextView, so a plain EditText with this id would
      // fail with ClassCastException.
      AutoCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }
      id = R.id.txtSpendPoints;
      TextView txtSpendPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtSpendPoints == null) {
        break missingId;
      }
      // rootView is cast to AppBarLayout, so a header whose root is another type throws
      // ClassCastException here.
      return new AppBarBinding((AppBarLayout) rootView, btnClear, btnConvertPremium,
          btnEmailWarning, btnFilter, btnInfo, imgUserImage, layoutProfile, txtAvailablePoints,
          txtBaseInfo, txtBasePoints, txtEarnedPoints, txtPremiumPoints, txtSearch, txtSpendPoints);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see a partly bound header.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The search field as SearchEditorActionListener names it. */
  @NonNull
  public AutoCompleteTextView getSearchInput() {
    // Returns the very txtSearch instance, so listeners set through either name act on one view.
    return txtSearch;
  }
}
