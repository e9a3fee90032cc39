/*
 * Binds the invite-friends screen under a SwipeRefreshLayout root. It holds share and claim
 * buttons, complete and pending tab labels, the friends list, a referral card and many status
 * labels such as the referral code and point total. It has no lookup logic of its own: the
 * constructor receives all twenty-three views and stores each in a final field, and getRoot
 * returns rootView.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class InviteFriendBinding implements ViewBinding {
  /**
   * Has the same type as swipeRefresh below; a caller that passes one view for both gets two
   * fields naming one object.
   */
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final Button btnClaim;

  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final TextView btnPending;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final AppCompatImageView imgInviteFriends;

  /**
   * ivDown is the icon and layoutIvDown the FrameLayout field beside it; both are kept so either
   * can be reached without walking the view tree.
   */
  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final FrameLayout layoutIvDown;

  @NonNull
  public final CardView layoutMyRefer;

  @NonNull
  public final LinearLayout layoutPending;

  @NonNull
  public final RecyclerView rvYourFriends;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is a LinearLayout, not a tab widget; the tab labels btnComplete and btnPending are
   * TextViews held in their own fields.
   */
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final TextView txtConnectAccount;

  @NonNull
  public final TextView txtDaaliPoint;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtLoginStatus;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNeedToDo;

  @NonNull
  public final TextView txtReferCode;

  @NonNull
  public final TextView txtReferStatus;

  @NonNull
  public final TextView txtSignUpToDo;

  @NonNull
  public final TextView txtYourFriends;

  /**
   * Parameter order matches field declaration order. Swapping two arguments of the same type, such
   * as two TextViews, still compiles but binds the wrong views.
   */
  public InviteFriendBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnClaim,
      @NonNull TextView btnComplete, @NonNull TextView btnPending, @NonNull Button btnShare,
      @NonNull AppCompatImageView imgInviteFriends, @NonNull AppCompatImageView ivDown,
      @NonNull FrameLayout layoutIvDown, @NonNull CardView layoutMyRefer,
      @NonNull LinearLayout layoutPending, @NonNull RecyclerView rvYourFriends,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout tabLayout,
      @NonNull TextView txtConnectAccount, @NonNull TextView txtDaaliPoint,
      @NonNull TextView txtInfo, @NonNull TextView txtLoginStatus, @NonNull TextView txtName,
      @NonNull TextView txtNeedToDo, @NonNull TextView txtReferCode,
      @NonNull TextView txtReferStatus, @NonNull TextView txtSignUpToDo,
      @NonNull TextView txtYourFriends) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.btnComplete = btnComplete;
    this.btnPending = btnPending;
    this.btnShare = btnShare;
    this.imgInviteFriends = imgInviteFriends;
    this.ivDown = ivDown;
    this.layoutIvDown = layoutIvDown;
    this.layoutMyRefer = layoutMyRefer;
    this.layoutPending = layoutPending;
    this.rvYourFriends = rvYourFriends;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.txtConnectAccount = txtConnectAccount;
    this.txtDaaliPoint = txtDaaliPoint;
    this.txtInfo = txtInfo;
    this.txtLoginStatus = txtLoginStatus;
    this.txtName = txtName;
    this.txtNeedToDo = txtNeedToDo;
    this.txtReferCode = txtReferCode;
    this.txtReferStatus = txtReferStatus;
    this.txtSignUpToDo = txtSignUpToDo;
    this.txtYourFriends = txtYourFriends;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
