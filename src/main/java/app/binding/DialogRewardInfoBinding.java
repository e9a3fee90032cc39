/*
 * Inflates layout dialog_reward_info and binds btnOk and txtPendingPeriod under a CardView root.
 * Both inflate forms route through bind, which checks that each view exists before building the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

public final class DialogRewardInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtPendingPeriod;

  public DialogRewardInfoBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView txtPendingPeriod) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtPendingPeriod = txtPendingPeriod;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false so that bind always receives the inflated layout root; with
    // the flag true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_reward_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardInfoBinding bind(@NonNull View rootView) {
    int id;
    // For example, with btnOk present but txtPendingPeriod absent, id ends as
    // R.id.txtPendingPeriod and the exception names it.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.txtPendingPeriod;
      TextView txtPendingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingPeriod == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout root is not a CardView.
      return new DialogRewardInfoBinding((CardView) rootView, btnOk, txtPendingPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
