/*
 * Holds typed references to the views of an included card accounts block: two lists, a
 * swipe-to-refresh wrapper, warning rows and a count label. bind looks up each required child in a
 * fixed order. If all are present it passes them to the constructor; at the first absent one it
 * stops and throws, naming that id's resource. The constructor only stores its arguments in public
 * final fields, and getRoot hands back the outer LinearLayout.
 */
package com.obroren.daali.databinding;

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
 * Binds inc_card_accounts, included as account in fragment_card_transactions.
 */
public final class IncCardAccountsBinding implements ViewBinding {
  /**
   * The block's outer LinearLayout, which is the same view bind received, cast, and the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgInsert;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final LinearLayout layoutAccounts;

  @NonNull
  public final FrameLayout layoutCardPlaceholder;

  @NonNull
  public final LinearLayout layoutHidden;

  @NonNull
  public final LinearLayout layoutWarning;

  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final RecyclerView rvHiddenAccountList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutCard;

  @NonNull
  public final TextView txtAccountCount;

  @NonNull
  public final TextView txtWarning;

  @NonNull
  public final TextView txtWarningHidden;

  @NonNull
  public final View viewDivider;

  /**
   * Takes views that are already resolved and checks none of them. A direct caller must supply
   * non-null views that match the included layout, which bind guarantees by its lookups.
   */
  public IncCardAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgInsert, @NonNull AppCompatImageView ivDown,
      @NonNull LinearLayout layoutAccounts, @NonNull FrameLayout layoutCardPlaceholder,
      @NonNull LinearLayout layoutHidden, @NonNull LinearLayout layoutWarning,
      @NonNull RecyclerView rvCardList, @NonNull RecyclerView rvHiddenAccountList,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutCard, @NonNull TextView txtAccountCount,
      @NonNull TextView txtWarning, @NonNull TextView txtWarningHidden, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imgInsert = imgInsert;
    this.ivDown = ivDown;
    this.layoutAccounts = layoutAccounts;
    this.layoutCardPlaceholder = layoutCardPlaceholder;
    this.layoutHidden = layoutHidden;
    this.layoutWarning = layoutWarning;
    this.rvCardList = rvCardList;
    this.rvHiddenAccountList = rvHiddenAccountList;
    this.swipeRefreshLayoutCard = swipeRefreshLayoutCard;
    this.txtAccountCount = txtAccountCount;
    this.txtWarning = txtWarning;
    this.txtWarningHidden = txtWarningHidden;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCardAccountsBinding bind(@NonNull View rootView) {
    // Always holds the id currently being sought, so after a break it names exactly the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below. A complete set
    // of views returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.imgInsert;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none of them has the id.
      AppCompatImageView imgInsert = ViewBindings.findChildViewById(rootView, id);
      if (imgInsert == null) {
        break missingId;
      }
      id = R.id.ivDown;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }
      id = R.id.layoutAccounts;
      LinearLayout layoutAccounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccounts == null) {
        break missingId;
      }
      id = R.id.layoutCardPlaceholder;
      FrameLayout layoutCardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPlaceholder == null) {
        break missingId;
      }
      id = R.id.layoutHidden;
      LinearLayout layoutHidden = ViewBindings.findChildViewById(rootView, id);
      if (layoutHidden == null) {
        break missingId;
      }
      id = R.id.layoutWarning;
      LinearLayout layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      id = R.id.rvCardList;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }
      id = R.id.rvHiddenAccountList;
      RecyclerView rvHiddenAccountList = ViewBindings.findChildViewById(rootView, id);
      if (rvHiddenAccountList == null) {
        break missingId;
      }
      id = R.id.swipeRefreshLayoutCard;
      SwipeRefreshLayout swipeRefreshLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutCard == null) {
        break missingId;
      }
      id = R.id.txtAccountCount;
      TextView txtAccountCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountCount == null) {
        break missingId;
      }
      id = R.id.txtWarning;
      TextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }
      id = R.id.txtWarningHidden;
      TextView txtWarningHidden = ViewBindings.findChildViewById(rootView, id);
      if (txtWarningHidden == null) {
        break missingId;
      }
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }
      // Reached only after all thirteen children were found. The cast assumes the bound view is
      // itself a LinearLayout and throws ClassCastException otherwise.
      return new IncCardAccountsBinding((LinearLayout) rootView, imgInsert, ivDown, layoutAccounts,
          layoutCardPlaceholder, layoutHidden, layoutWarning, rvCardList, rvHiddenAccountList,
          swipeRefreshLayoutCard, txtAccountCount, txtWarning, txtWarningHidden, viewDivider);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if
    // rvCardList is absent, the lookups up to rvHiddenAccountList... stop at it: id is left at
    // R.id.rvCardList, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever view is missing, even though earlier lookups
    // succeeded. No partly built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
