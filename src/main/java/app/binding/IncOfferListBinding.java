/*
 * Binds an offer-list section under a LinearLayout root: a ScrollingPagerIndicator, a container, a
 * RecyclerView of offer milestones and a date label. bind resolves those four children by id and
 * stops at the first absent one with an exception that names it. The constructor stores the
 * references unchanged for callers to configure.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binds inc_offer_list, included as offerList in inc_business_details.
 */
public final class IncOfferListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Comes from the ru.tinkoff scrollingpagerindicator library, yet it is found like any other
   * child view, so the layout must declare it with the indicator id.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout layoutOfferList;

  @NonNull
  public final RecyclerView rvOfferMilestoneList;

  @NonNull
  public final TextView txtDate;

  public IncOfferListBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout layoutOfferList,
      @NonNull RecyclerView rvOfferMilestoneList, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.layoutOfferList = layoutOfferList;
    this.rvOfferMilestoneList = rvOfferMilestoneList;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncOfferListBinding bind(@NonNull View rootView) {
    int id;
    // Exiting this block by break is the only route to the throw; a full pass returns from inside
    // it.
    missingId: {
      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      id = R.id.layoutOfferList;
      LinearLayout layoutOfferList = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfferList == null) {
        break missingId;
      }
      id = R.id.rvOfferMilestoneList;
      RecyclerView rvOfferMilestoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfferMilestoneList == null) {
        break missingId;
      }
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }
      // All four references are non-null here, matching the @NonNull fields. The cast fails if the
      // root is not a LinearLayout.
      return new IncOfferListBinding((LinearLayout) rootView, indicator, layoutOfferList,
          rvOfferMilestoneList, txtDate);
    }
    // If txtDate alone is absent, id still equals R.id.txtDate at this point, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
