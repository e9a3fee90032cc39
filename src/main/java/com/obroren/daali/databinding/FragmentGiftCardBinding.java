/*
 * Gives typed access to a CoordinatorLayout-rooted screen. It has five LinearLayout sections, five
 * RecyclerViews with matching names, an app bar and a lwe block included from other layouts, a
 * SwipeRefreshLayout and five texts. There is no inflate, so a binding only comes from bind on a
 * tree inflated elsewhere. bind checks eighteen ids in declaration order, wraps the two included
 * views in their own bindings as it meets them, and reports the first absent id by name. getHeader
 * is a second accessor for the same appbar object.
 */
package com.obroren.daali.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.AppBarBinding;
import com.obroren.daali.R;

/**
 * Binds fragment_gift_card (the reward wallet screen of app.ui.GiftCardFragment).
 */
public final class FragmentGiftCardBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Binding of the included app bar; getHeader returns this same object, not a copy.
   */
  @NonNull
  public final AppBarBinding appbar;

  @NonNull
  public final LinearLayout layoutBestDeal;

  @NonNull
  public final LinearLayout layoutExperiences;

  @NonNull
  public final LinearLayout layoutGiftCard;

  @NonNull
  public final LinearLayout layoutMostPopular;

  @NonNull
  public final LinearLayout layoutPurchasedGiftCard;

  /**
   * Binding of the layout included under id lwe, wrapped as IncWalletEmptyBinding.
   */
  @NonNull
  public final IncWalletEmptyBinding lwe;

  @NonNull
  public final RecyclerView rvBestDealList;

  @NonNull
  public final RecyclerView rvExperiencesList;

  @NonNull
  public final RecyclerView rvGiftCardList;

  @NonNull
  public final RecyclerView rvMostPopular;

  @NonNull
  public final RecyclerView rvPurchasedGiftCard;

  /**
   * Shares the id name swipeRefreshLayout with FragmentHomeBinding, but each bind searches only
   * its own tree.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtPurchasedGiftCard;

  /**
   * The four txtRedeemed texts are found last in bind, so one of them is reported absent only when
   * every earlier view exists.
   */
  @NonNull
  public final TextView txtRedeemedBestDeals;

  @NonNull
  public final TextView txtRedeemedBusinessGiftCards;

  @NonNull
  public final TextView txtRedeemedExperiences;

  @NonNull
  public final TextView txtRedeemedGiftCards;

  /**
   * Takes the two included views already wrapped in their bindings, not as raw Views, so any
   * caller other than bind must wrap them first.
   */
  public FragmentGiftCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarBinding appbar,
      @NonNull LinearLayout layoutBestDeal,
      @NonNull LinearLayout layoutExperiences,
      @NonNull LinearLayout layoutGiftCard,
      @NonNull LinearLayout layoutMostPopular,
      @NonNull LinearLayout layoutPurchasedGiftCard,
      @NonNull IncWalletEmptyBinding lwe,
      @NonNull RecyclerView rvBestDealList,
      @NonNull RecyclerView rvExperiencesList,
      @NonNull RecyclerView rvGiftCardList,
      @NonNull RecyclerView rvMostPopular,
      @NonNull RecyclerView rvPurchasedGiftCard,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtPurchasedGiftCard,
      @NonNull TextView txtRedeemedBestDeals,
      @NonNull TextView txtRedeemedBusinessGiftCards,
      @NonNull TextView txtRedeemedExperiences,
      @NonNull TextView txtRedeemedGiftCards) {
    // Plain assignments; no argument is checked here, so @NonNull is only an annotation.
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutBestDeal = layoutBestDeal;
    this.layoutExperiences = layoutExperiences;
    this.layoutGiftCard = layoutGiftCard;
    this.layoutMostPopular = layoutMostPopular;
    this.layoutPurchasedGiftCard = layoutPurchasedGiftCard;
    this.lwe = lwe;
    this.rvBestDealList = rvBestDealList;
    this.rvExperiencesList = rvExperiencesList;
    this.rvGiftCardList = rvGiftCardList;
    this.rvMostPopular = rvMostPopular;
    this.rvPurchasedGiftCard = rvPurchasedGiftCard;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtPurchasedGiftCard = txtPurchasedGiftCard;
    this.txtRedeemedBestDeals = txtRedeemedBestDeals;
    this.txtRedeemedBusinessGiftCards = txtRedeemedBusinessGiftCards;
    this.txtRedeemedExperiences = txtRedeemedExperiences;
    this.txtRedeemedGiftCards = txtRedeemedGiftCards;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The callers' name for appbar. */
  @NonNull
  public AppBarBinding getHeader() {
    return appbar;
  }

  @NonNull
  public static FragmentGiftCardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the error path can name it after a break.
    int id;
    // Any break leaves this block and skips the return, landing on the error path.
    missingId: {
      id = R.id.appbar;
      // Found as a plain View because the include is wrapped in AppBarBinding, which is not a
      // View.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Wrapped before the next lookup, so an exception from AppBarBinding.bind comes ahead of any
      // later absent id.
      AppBarBinding binding_appbar = AppBarBinding.bind(appbar);
      id = R.id.layoutBestDeal;
      LinearLayout layoutBestDeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutBestDeal == null) {
        break missingId;
      }
      id = R.id.layoutExperiences;
      LinearLayout layoutExperiences = ViewBindings.findChildViewById(rootView, id);
      if (layoutExperiences == null) {
        break missingId;
      }
      id = R.id.layoutGiftCard;
      LinearLayout layoutGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCard == null) {
        break missingId;
      }
      id = R.id.layoutMostPopular;
      LinearLayout layoutMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (layoutMostPopular == null) {
        break missingId;
      }
      id = R.id.layoutPurchasedGiftCard;
      LinearLayout layoutPurchasedGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchasedGiftCard == null) {
        break missingId;
      }
      id = R.id.lwe;
      View lwe = ViewBindings.findChildViewById(rootView, id);
      if (lwe == null) {
        break missingId;
      }
      // The second include is wrapped as soon as it is found, under the same rule as appbar.
      IncWalletEmptyBinding binding_lwe = IncWalletEmptyBinding.bind(lwe);
      id = R.id.rvBestDealList;
      RecyclerView rvBestDealList = ViewBindings.findChildViewById(rootView, id);
      if (rvBestDealList == null) {
        break missingId;
      }
      id = R.id.rvExperiencesList;
      RecyclerView rvExperiencesList = ViewBindings.findChildViewById(rootView, id);
      if (rvExperiencesList == null) {
        break missingId;
      }
      id = R.id.rvGiftCardList;
      RecyclerView rvGiftCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftCardList == null) {
        break missingId;
      }
      id = R.id.rvMostPopular;
      RecyclerView rvMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvMostPopular == null) {
        break missingId;
      }
      id = R.id.rvPurchasedGiftCard;
      RecyclerView rvPurchasedGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchasedGiftCard == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.txtPurchasedGiftCard;
      TextView txtPurchasedGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchasedGiftCard == null) {
        break missingId;
      }
      id = R.id.txtRedeemedBestDeals;
      TextView txtRedeemedBestDeals = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemedBestDeals == null) {
        break missingId;
      }
      id = R.id.txtRedeemedBusinessGiftCards;
      TextView txtRedeemedBusinessGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemedBusinessGiftCards == null) {
        break missingId;
      }
      id = R.id.txtRedeemedExperiences;
      TextView txtRedeemedExperiences = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemedExperiences == null) {
        break missingId;
      }
      id = R.id.txtRedeemedGiftCards;
      TextView txtRedeemedGiftCards = ViewBindings.findChildViewById(rootView, id);
      if (txtRedeemedGiftCards == null) {
        break missingId;
      }
      // Argument order must match the constructor exactly. Several neighbours share a type, so a
      // swapped pair of RecyclerViews or texts would compile. The CoordinatorLayout cast happens
      // only here, after all eighteen lookups.
      return new FragmentGiftCardBinding((CoordinatorLayout) rootView, binding_appbar, layoutBestDeal, layoutExperiences, layoutGiftCard, layoutMostPopular, layoutPurchasedGiftCard, binding_lwe, rvBestDealList, rvExperiencesList, rvGiftCardList, rvMostPopular, rvPurchasedGiftCard, swipeRefreshLayout, txtPurchasedGiftCard, txtRedeemedBestDeals, txtRedeemedBusinessGiftCards, txtRedeemedExperiences, txtRedeemedGiftCards);
    }
    // Example: if rvMostPopular and txtRedeemedGiftCards are both absent, id still holds
    // rvMostPopular's id here, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name. NullPointerException is
    // unchecked, so callers need no catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
