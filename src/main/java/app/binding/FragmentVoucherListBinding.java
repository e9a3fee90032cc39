/*
 * Holds the views of a voucher list screen, arranged as a profile header binding on top and four
 * sections below it, each with its own list: goals, best deals, experiences and popular items.
 * Three sections have a ConstraintLayout container, a title text and a view-all text. The goals
 * section has a FrameLayout add-goal block and its text instead. The constructor stores nineteen
 * parts in order, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentVoucherListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * FragmentMainBinding uses the same ProfileHeaderBinding type as its appbar, so code that fills
   * the header can serve both screens.
   */
  @NonNull
  public final ProfileHeaderBinding appbar;

  @NonNull
  public final FrameLayout layoutAddGoal;

  @NonNull
  public final ConstraintLayout layoutBestDeal;

  @NonNull
  public final ConstraintLayout layoutExperiences;

  @NonNull
  public final ConstraintLayout layoutPopular;

  @NonNull
  public final RecyclerView rvBestDealList;

  @NonNull
  public final RecyclerView rvExperiencesList;

  /**
   * There are four RecyclerViews, one per section, and each needs its own adapter and layout
   * manager before it shows any rows.
   */
  @NonNull
  public final RecyclerView rvGoalsList;

  @NonNull
  public final RecyclerView rvPopularList;

  /**
   * One refresh wrapper covers all four sections, so a single pull gesture gives one signal for
   * the whole screen.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtAddGoal;

  @NonNull
  public final TextView txtBestDeals;

  @NonNull
  public final TextView txtExperiences;

  @NonNull
  public final TextView txtMostPopulars;

  @NonNull
  public final TextView txtViewAllBestDeal;

  @NonNull
  public final TextView txtViewAllExperiences;

  @NonNull
  public final TextView txtViewAllPopular;

  @NonNull
  public final TextView txtYourGoals;

  /**
   * Eight of the arguments are TextViews, four are RecyclerViews and three are ConstraintLayouts,
   * so a swapped pair still compiles and binds the wrong section. Every call has to keep this
   * order.
   */
  public FragmentVoucherListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProfileHeaderBinding appbar, @NonNull FrameLayout layoutAddGoal,
      @NonNull ConstraintLayout layoutBestDeal, @NonNull ConstraintLayout layoutExperiences,
      @NonNull ConstraintLayout layoutPopular, @NonNull RecyclerView rvBestDealList,
      @NonNull RecyclerView rvExperiencesList, @NonNull RecyclerView rvGoalsList,
      @NonNull RecyclerView rvPopularList, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtAddGoal, @NonNull TextView txtBestDeals,
      @NonNull TextView txtExperiences, @NonNull TextView txtMostPopulars,
      @NonNull TextView txtViewAllBestDeal, @NonNull TextView txtViewAllExperiences,
      @NonNull TextView txtViewAllPopular, @NonNull TextView txtYourGoals) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutAddGoal = layoutAddGoal;
    this.layoutBestDeal = layoutBestDeal;
    this.layoutExperiences = layoutExperiences;
    this.layoutPopular = layoutPopular;
    this.rvBestDealList = rvBestDealList;
    this.rvExperiencesList = rvExperiencesList;
    this.rvGoalsList = rvGoalsList;
    this.rvPopularList = rvPopularList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtAddGoal = txtAddGoal;
    this.txtBestDeals = txtBestDeals;
    this.txtExperiences = txtExperiences;
    this.txtMostPopulars = txtMostPopulars;
    this.txtViewAllBestDeal = txtViewAllBestDeal;
    this.txtViewAllExperiences = txtViewAllExperiences;
    this.txtViewAllPopular = txtViewAllPopular;
    this.txtYourGoals = txtYourGoals;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
