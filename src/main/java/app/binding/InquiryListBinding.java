/*
 * Gathers the inquiry list screen inside a FrameLayout root: open and closed tab labels, an
 * add-ticket label, an empty-state frame, the list itself and its SwipeRefreshLayout. The binding
 * has no factory method. Callers construct it with views they already hold, and getRoot returns
 * the FrameLayout passed in.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class InquiryListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnClosed;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final TextView fabAddTicket;

  @NonNull
  public final FrameLayout layoutNoTicket;

  @NonNull
  public final RecyclerView rvInquiryList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments are stored without checks, so each field holds exactly the object the caller passed,
   * null included.
   */
  public InquiryListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnClosed,
      @NonNull TextView btnOpen, @NonNull TextView fabAddTicket,
      @NonNull FrameLayout layoutMyTickets, @NonNull FrameLayout layoutNoTicket,
      @NonNull RecyclerView rvInquiryList, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnClosed = btnClosed;
    this.btnOpen = btnOpen;
    this.fabAddTicket = fabAddTicket;
    this.layoutNoTicket = layoutNoTicket;
    this.rvInquiryList = rvInquiryList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
