/*
 * Holds typed references to the home toolbar's views: a search field with suggestions and four
 * image buttons, all under a Toolbar root. bind finds each child by id in order and builds the
 * object only when all five exist; otherwise it throws, naming the first missing id. getRoot
 * returns the Toolbar itself.
 */
package com.obroren.daali.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

/**
 * Binds inc_home_toolbar, included as toolbar in fragment_home.
 */
public final class IncHomeToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final AppCompatImageView btnMap;

  @NonNull
  public final AutoCompleteTextView txtSearch;

  public IncHomeToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnClear, @NonNull AppCompatImageView btnFilter,
      @NonNull AppCompatImageView btnMap, @NonNull AutoCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnFilter = btnFilter;
    this.btnMap = btnMap;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHomeToolbarBinding bind(@NonNull View rootView) {
    // Tracks the id currently sought, so the error after a break reports the right resource name.
    int id;
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnClear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.btnFilter;
      AppCompatImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }
      id = R.id.btnMap;
      AppCompatImageView btnMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }
      id = R.id.txtSearch;
      AutoCompleteTextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }
      // Reached only when all five lookups succeeded. The bound view must itself be the Toolbar;
      // any other root type fails this cast with ClassCastException.
      return new IncHomeToolbarBinding((Toolbar) rootView, btnBack, btnClear, btnFilter, btnMap,
          txtSearch);
    }
    // For example, if btnFilter is absent, the lookups for btnBack and btnClear succeed, the break
    // leaves id at R.id.btnFilter, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
