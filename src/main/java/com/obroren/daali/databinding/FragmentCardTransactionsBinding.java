/*
 * Binds the card transactions fragment layout. Its root is a CoordinatorLayout, and it contains
 * two included sections, accounts and transactions, each wrapped in its own binding, plus header
 * texts, images and three FrameLayout containers. inflate always inflates without attaching, adds
 * the root itself when asked, and then hands the tree to bind. bind looks up each required view in
 * a fixed order inside a labelled block. The first absent view breaks out and is reported by
 * resource name in a NullPointerException, and the binding is built only when all twelve are
 * present.
 */
package com.obroren.daali.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.TransactionsSectionBinding;
import com.obroren.daali.R;

/**
 * All fields are public final and set once in the constructor, so a binding stays tied to one
 * inflated tree; a new tree needs a new bind.
 */
public final class FragmentCardTransactionsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Binding of the included accounts layout, created from the view with id account.
   */
  @NonNull
  public final IncCardAccountsBinding account;

  @NonNull
  public final TextView btnAccounts;

  @NonNull
  public final AppCompatImageView btnEmailWarning;

  @NonNull
  public final TextView btnTransactions;

  /**
   * Typed as a TextView despite the name, so it is read as text, not as a floating button.
   */
  @NonNull
  public final TextView fabFilterTrans;

  @NonNull
  public final AppCompatImageView imgUserImage;

  @NonNull
  public final FrameLayout layoutAddAccounts;

  @NonNull
  public final FrameLayout layoutFilterTrans;

  @NonNull
  public final FrameLayout layoutProfile;

  /**
   * Binding of the included transactions section, built from the view with id trans; its own bind
   * decides what it needs inside.
   */
  @NonNull
  public final TransactionsSectionBinding trans;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores the arguments as given without checks; bind is the path that guarantees none is null.
   */
  public FragmentCardTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncCardAccountsBinding account, @NonNull TextView btnAccounts,
      @NonNull AppCompatImageView btnEmailWarning, @NonNull TextView btnTransactions,
      @NonNull TextView fabFilterTrans, @NonNull AppCompatImageView imgUserImage,
      @NonNull FrameLayout layoutAddAccounts, @NonNull FrameLayout layoutFilterTrans,
      @NonNull FrameLayout layoutProfile, @NonNull TransactionsSectionBinding trans,
      @NonNull TextView txtPoint, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.account = account;
    this.btnAccounts = btnAccounts;
    this.btnEmailWarning = btnEmailWarning;
    this.btnTransactions = btnTransactions;
    this.fabFilterTrans = fabFilterTrans;
    this.imgUserImage = imgUserImage;
    this.layoutAddAccounts = layoutAddAccounts;
    this.layoutFilterTrans = layoutFilterTrans;
    this.layoutProfile = layoutProfile;
    this.trans = trans;
    this.txtPoint = txtPoint;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTransactionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so it can build LayoutParams from the root's layout_ attributes. Attach
    // stays false so the inflater returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_card_transactions, parent, false);
    if (attachToParent) {
      // Added here instead of by the inflater, so root is always the layout's own root view when
      // it reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTransactionsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was absent.
    int id;
    // Labelled block: any break jumps past the return to the error path below.
    missingId: {
      id = R.id.account;
      // findChildViewById searches only below rootView, never rootView itself. The include is
      // taken as a plain View here because its binding is not a View.
      View accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces ahead of
      // any later absent id.
      IncCardAccountsBinding account = IncCardAccountsBinding.bind(accountView);
      id = R.id.btnAccounts;
      TextView btnAccounts = ViewBindings.findChildViewById(rootView, id);
      if (btnAccounts == null) {
        break missingId;
      }
      id = R.id.btnEmailWarning;
      AppCompatImageView btnEmailWarning = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailWarning == null) {
        break missingId;
      }
      id = R.id.btnTransactions;
      TextView btnTransactions = ViewBindings.findChildViewById(rootView, id);
      if (btnTransactions == null) {
        break missingId;
      }
      id = R.id.fabFilterTrans;
      TextView fabFilterTrans = ViewBindings.findChildViewById(rootView, id);
      if (fabFilterTrans == null) {
        break missingId;
      }
      id = R.id.imgUserImage;
      AppCompatImageView imgUserImage = ViewBindings.findChildViewById(rootView, id);
      if (imgUserImage == null) {
        break missingId;
      }
      id = R.id.layoutAddAccounts;
      FrameLayout layoutAddAccounts = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAccounts == null) {
        break missingId;
      }
      id = R.id.layoutFilterTrans;
      FrameLayout layoutFilterTrans = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTrans == null) {
        break missingId;
      }
      id = R.id.layoutProfile;
      FrameLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }
      id = R.id.trans;
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }
      // The second nested binding, likewise built as soon as its view is found.
      TransactionsSectionBinding trans = TransactionsSectionBinding.bind(transView);
      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      // The cast comes last, so a root that is not a CoordinatorLayout throws ClassCastException
      // only after every child lookup has succeeded.
      return new FragmentCardTransactionsBinding((CoordinatorLayout) rootView, account,
          btnAccounts, btnEmailWarning, btnTransactions, fabFilterTrans, imgUserImage,
          layoutAddAccounts, layoutFilterTrans, layoutProfile, trans, txtPoint, txtTitle);
    }
    // Turns the id into its full resource name, of the form package:id/entry. If btnAccounts and
    // txtTitle are both absent, id still holds btnAccounts, so only btnAccounts is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
