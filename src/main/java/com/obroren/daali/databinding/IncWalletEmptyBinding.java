/*
 * Holds typed references to an included empty-wallet block: a FrameLayout container, an info label
 * and an inner LinearLayout, all under a LinearLayout root. bind looks up the three children by
 * id. It either builds the object or throws, naming the first child that is absent.
 */
package com.obroren.daali.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

/**
 * Binds inc_wallet_empty, included as lwe in fragment_gift_card.
 */
public final class IncWalletEmptyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final TextView emptyInfoText;

  @NonNull
  public final LinearLayout layoutEmpty;

  public IncWalletEmptyBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerView,
      @NonNull TextView emptyInfoText, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.emptyInfoText = emptyInfoText;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncWalletEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the error path. A complete set of views
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }
      id = R.id.emptyInfoText;
      TextView emptyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (emptyInfoText == null) {
        break missingId;
      }
      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The cast requires the bound view to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new IncWalletEmptyBinding((LinearLayout) rootView, containerView, emptyInfoText,
          layoutEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
