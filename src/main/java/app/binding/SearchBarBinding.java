/*
 * Binds a search bar whose root is an AppBarLayout, with back and clear image buttons and an
 * autocomplete text field. bind looks up the three children by ID in the order back, clear,
 * search. If one is missing, it throws a NullPointerException carrying the resource name of that
 * ID; otherwise it casts the root and returns the binding. Other bindings in this package hold a
 * SearchBarBinding as their header.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.obroren.daali.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final AutoCompleteTextView txtSearch;

  public SearchBarBinding(@NonNull final AppBarLayout rootView, @NonNull final AppCompatImageView btnBack,
      @NonNull final AppCompatImageView btnClear, @NonNull final AutoCompleteTextView txtSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      final AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnClear;
      final AppCompatImageView btnClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }
      id = R.id.txtSearch;
      final AutoCompleteTextView txtSearch = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }
      // The root is cast only after all children are found, so a wrong root type shows up as a
      // ClassCastException rather than a missing-ID error.
      return new SearchBarBinding((AppBarLayout) rootView, btnBack, btnClear, txtSearch);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
