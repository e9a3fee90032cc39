/*
 * Wraps a map section: a directions button, a frame that hosts the map view, and address and
 * distance labels, all under one LinearLayout root. bind looks up each child by id in a fixed
 * order and fails on the first one that is absent. When all four are found it passes them to the
 * constructor, which only stores them in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

/**
 * Binds inc_business_map, included as layoutMap in inc_business_details.
 */
public final class IncBusinessMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnGetDirections;

  @NonNull
  public final FrameLayout layoutMapView;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  public IncBusinessMapBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetDirections,
      @NonNull FrameLayout layoutMapView, @NonNull TextView txtAddress,
      @NonNull TextView txtDistance) {
    this.rootView = rootView;
    this.btnGetDirections = btnGetDirections;
    this.layoutMapView = layoutMapView;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncBusinessMapBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it still names the view that was not found.
    int id;
    // Leaving this labeled block by break skips the return and falls through to the throw below,
    // so construction happens only when every lookup succeeds.
    missingId: {
      id = R.id.btnGetDirections;
      TextView btnGetDirections = ViewBindings.findChildViewById(rootView, id);
      if (btnGetDirections == null) {
        break missingId;
      }
      id = R.id.layoutMapView;
      FrameLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }
      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }
      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }
      // The cast assumes the bound view is itself the LinearLayout root. Any other type throws
      // ClassCastException here, after all four children were already found.
      return new IncBusinessMapBinding((LinearLayout) rootView, btnGetDirections, layoutMapView,
          txtAddress, txtDistance);
    }
    // getResourceName turns the numeric id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
