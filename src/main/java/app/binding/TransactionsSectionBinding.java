/*
 * Holds the views of a transactions section rooted in a FrameLayout. These are a RecyclerView, a
 * SwipeRefreshLayout, an empty-state text, a title, two image controls, two LinearLayouts and the
 * btnMissingTransactions TextView. bind is the only way to build one here: it takes a view already
 * inflated elsewhere, finds the nine children by id and constructs the binding, or throws when one
 * is absent. getRoot returns the frame.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

/**
 * Binds inc_card_transactions, included as trans in fragment_card_transactions.
 */
public final class TransactionsSectionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * btnMissingTransactions is typed TextView, so it is handled as a text view rather than a
   * Button.
   */
  @NonNull
  public final TextView btnMissingTransactions;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgPendingTransactions;

  @NonNull
  public final LinearLayout layoutEarnReward;

  @NonNull
  public final LinearLayout layoutTransaction;

  @NonNull
  public final RecyclerView rvTransactions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtEmptyTransaction;

  @NonNull
  public final TextView txtTransactionTitle;

  public TransactionsSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnMissingTransactions, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgPendingTransactions, @NonNull LinearLayout layoutEarnReward,
      @NonNull LinearLayout layoutTransaction, @NonNull RecyclerView rvTransactions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView txtEmptyTransaction,
      @NonNull TextView txtTransactionTitle) {
    this.rootView = rootView;
    this.btnMissingTransactions = btnMissingTransactions;
    this.imgClose = imgClose;
    this.imgPendingTransactions = imgPendingTransactions;
    this.layoutEarnReward = layoutEarnReward;
    this.layoutTransaction = layoutTransaction;
    this.rvTransactions = rvTransactions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtEmptyTransaction = txtEmptyTransaction;
    this.txtTransactionTitle = txtTransactionTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks run in field order and stop at the first null. If both imgClose and rvTransactions are
   * absent, only imgClose is named in the error.
   */
  @NonNull
  public static TransactionsSectionBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the block, which is why it is declared outside
    // the block.
    int id;
    // break missingId skips the return and lands at the error code. The block cannot finish
    // normally, because its last statement returns.
    missingId: {
      id = R.id.btnMissingTransactions;
      TextView btnMissingTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnMissingTransactions == null) {
        break missingId;
      }
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }
      id = R.id.imgPendingTransactions;
      AppCompatImageView imgPendingTransactions = ViewBindings.findChildViewById(rootView, id);
      if (imgPendingTransactions == null) {
        break missingId;
      }
      id = R.id.layoutEarnReward;
      LinearLayout layoutEarnReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutEarnReward == null) {
        break missingId;
      }
      id = R.id.layoutTransaction;
      LinearLayout layoutTransaction = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransaction == null) {
        break missingId;
      }
      id = R.id.rvTransactions;
      // findChildViewById searches the descendants of rootView at any depth, but it never matches
      // rootView itself.
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.txtEmptyTransaction;
      TextView txtEmptyTransaction = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyTransaction == null) {
        break missingId;
      }
      id = R.id.txtTransactionTitle;
      TextView txtTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTransactionTitle == null) {
        break missingId;
      }
      // rootView is cast to FrameLayout, so a root of another type throws ClassCastException
      // before any binding is made.
      return new TransactionsSectionBinding((FrameLayout) rootView, btnMissingTransactions,
          imgClose, imgPendingTransactions, layoutEarnReward, layoutTransaction, rvTransactions,
          swipeRefreshLayout, txtEmptyTransaction, txtTransactionTitle);
    }
    // getResourceName gives the full name, for example package:id/txtEmptyTransaction. The
    // NullPointerException carries this name, so the log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
