/*
 * Collects the offers section views under one LinearLayout root: an outer offers container, a
 * gift-card container, and two RecyclerViews for coupons and gift cards. bind resolves the four
 * children beneath the given root in declaration order. It builds the binding only when every one
 * is present, and the constructor keeps the references it is given. getRoot hands back that same
 * root so callers can attach it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

/**
 * Binds inc_business_offers, included as lbo in inc_business_details.
 */
public final class IncBusinessOffersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBusinessOffers;

  @NonNull
  public final LinearLayout layoutGiftCard;

  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final RecyclerView rvGiftCardList;

  public IncBusinessOffersBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBusinessOffers, @NonNull LinearLayout layoutGiftCard,
      @NonNull RecyclerView rvCouponList, @NonNull RecyclerView rvGiftCardList) {
    this.rootView = rootView;
    this.layoutBusinessOffers = layoutBusinessOffers;
    this.layoutGiftCard = layoutGiftCard;
    this.rvCouponList = rvCouponList;
    this.rvGiftCardList = rvGiftCardList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncBusinessOffersBinding bind(@NonNull View rootView) {
    // Updated before every lookup; its last value identifies the view that caused the break.
    int id;
    // Lookup order is layoutBusinessOffers, layoutGiftCard, rvCouponList, rvGiftCardList. If both
    // gift-card views are absent, only layoutGiftCard is reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.layoutBusinessOffers;
      LinearLayout layoutBusinessOffers = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessOffers == null) {
        break missingId;
      }
      id = R.id.layoutGiftCard;
      LinearLayout layoutGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCard == null) {
        break missingId;
      }
      id = R.id.rvCouponList;
      RecyclerView rvCouponList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponList == null) {
        break missingId;
      }
      id = R.id.rvGiftCardList;
      RecyclerView rvGiftCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftCardList == null) {
        break missingId;
      }
      // Reached only when all four lookups returned non-null, which is what lets the @NonNull
      // fields hold. The root must be a LinearLayout or the cast throws.
      return new IncBusinessOffersBinding((LinearLayout) rootView, layoutBusinessOffers,
          layoutGiftCard, rvCouponList, rvGiftCardList);
    }
    // Builds the error from the resource entry name. For example, an absent rvCouponList yields a
    // message ending in its full resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
