/*
 * Serves three layouts in one class. Variant 0 is a FrameLayout with a floating button, a text
 * input and texts. Variant 1 is a card row. Variant 2 is a toolbar search bar with back, clear,
 * filter and map buttons and an autocomplete field. bind builds the toolbar variant by looking up
 * its five children by ID and throws a NullPointerException with the first missing ID's resource
 * name. getRoot casts the root according to the variant, and the FAQ getters reread the back and
 * delete slots under that row's names.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.obroren.daali.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarSearchBinding implements ViewBinding {
  // Which layout this binding was created for; decides the type of the root view.
  public final int variant;

  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final View btnDelete;

  @NonNull
  public final View btnFilter;

  @NonNull
  public final View btnMap;

  @NonNull
  public final TextView txtSearch;

  /**
   * General constructor where the caller chooses the variant; the last TextView argument becomes
   * txtSearch.
   */
  public ToolbarSearchBinding(@NonNull final ViewGroup rootView,
      @NonNull final AppCompatImageView btnBack, @NonNull final View btnDelete,
      @NonNull final View btnFilter, @NonNull final View btnMap,
      @NonNull final TextView btnAddSearchInput, final int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnFilter = btnFilter;
    this.btnMap = btnMap;
    this.txtSearch = btnAddSearchInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return (CardView) rootView;
      default:
        return (Toolbar) rootView;
    }
  }

  /**
   * In this variant btnDelete, btnFilter and btnMap hold a floating action button, a text input
   * and a TextView, so callers must not treat them as image buttons.
   */
  public ToolbarSearchBinding(@NonNull final FrameLayout rootView,
      @NonNull final FloatingActionButton btnDelete, @NonNull final TextInputEditText btnFilter,
      @NonNull final AppCompatImageView btnBack, @NonNull final TextView btnMap,
      @NonNull final TextView btnAddSearchInput) {
    this.variant = 0;
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnFilter = btnFilter;
    this.btnBack = btnBack;
    this.btnMap = btnMap;
    this.txtSearch = btnAddSearchInput;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.btnBack;
      final AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      // The clear button's ID fills the btnDelete slot.
      id = R.id.btnClear;
      final AppCompatImageView btnDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }
      id = R.id.btnFilter;
      final AppCompatImageView btnFilter = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }
      id = R.id.btnMap;
      final AppCompatImageView btnMap = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMap == null) {
        break missingId;
      }
      // The search field is found through the txtSearchAutoComplete ID, not the txtSearch ID that
      // SearchBarBinding uses.
      id = R.id.txtSearchAutoComplete;
      final AutoCompleteTextView btnAddSearchInput = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddSearchInput == null) {
        break missingId;
      }
      // The root is cast to Toolbar and the variant fixed at 2, which getRoot sends to the Toolbar
      // cast through its default branch.
      return new ToolbarSearchBinding((Toolbar) rootView, btnBack, btnDelete, btnFilter, btnMap,
          btnAddSearchInput, 2);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The FAQ row (FaqsAdapter, variant 1) passes its arrow and answer layout in the back and delete
  // slots; FaqClickListener names them after the layout.
  @NonNull
  public AppCompatImageView getIvUpDown() {
    return btnBack;
  }

  @NonNull
  public View getLayoutDesc() {
    return btnDelete;
  }
}
