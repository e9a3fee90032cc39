/*
 * Inflates layout dialog_open_maps and binds its three TextViews, txtCityMapper, txtGoogleMap and
 * txtUber, beneath a CardView root. bind is the one place that checks the views exist. inflate
 * only creates the tree and can add it to a parent first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

public final class DialogOpenMapsBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView txtCityMapper;

  @NonNull
  public final TextView txtGoogleMap;

  @NonNull
  public final TextView txtUber;

  public DialogOpenMapsBinding(@NonNull CardView rootView, @NonNull TextView txtCityMapper,
      @NonNull TextView txtGoogleMap, @NonNull TextView txtUber) {
    this.rootView = rootView;
    this.txtCityMapper = txtCityMapper;
    this.txtGoogleMap = txtGoogleMap;
    this.txtUber = txtUber;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenMapsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_open_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenMapsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID. If all
    // three are found, the return skips the throw below.
    missingId: {
      id = R.id.txtCityMapper;
      TextView txtCityMapper = ViewBindings.findChildViewById(rootView, id);
      if (txtCityMapper == null) {
        break missingId;
      }
      id = R.id.txtGoogleMap;
      TextView txtGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (txtGoogleMap == null) {
        break missingId;
      }
      id = R.id.txtUber;
      TextView txtUber = ViewBindings.findChildViewById(rootView, id);
      if (txtUber == null) {
        break missingId;
      }
      // Casting rootView to CardView assumes the layout's top element is one; any other type
      // throws ClassCastException.
      return new DialogOpenMapsBinding((CardView) rootView, txtCityMapper, txtGoogleMap, txtUber);
    }
    // Reached only by a break. For an absent txtUber, the message ends with id/txtUber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
