/*
 * Binds a milestone block under a LinearLayout root: a determinate ProgressBar, a RecyclerView of
 * milestone stamps and two cash-back labels. The constructor only stores the given views, and
 * getRoot returns the root for insertion into a parent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MilestoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A ProgressBar whose progress and maximum are left to callers; this class never changes them.
   */
  @NonNull
  public final ProgressBar determinateBar;

  @NonNull
  public final RecyclerView rvMilestoneStampList;

  @NonNull
  public final TextView txtCashBack;

  @NonNull
  public final TextView txtClaimCashBack;

  public MilestoneBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar determinateBar,
      @NonNull RecyclerView rvMilestoneStampList, @NonNull TextView txtCashBack,
      @NonNull TextView txtClaimCashBack) {
    this.rootView = rootView;
    this.determinateBar = determinateBar;
    this.rvMilestoneStampList = rvMilestoneStampList;
    this.txtCashBack = txtCashBack;
    this.txtClaimCashBack = txtClaimCashBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
