/*
 * Inflates layout dialog_points_info and binds its OK Button and four TextViews under a CardView
 * root. Callers may inflate fresh or call bind on an existing view. Both paths go through bind, so
 * the same checks apply. The resulting binding is immutable and holds references to the views.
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

public final class DialogPointsInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtBasePointsInfo;

  @NonNull
  public final TextView txtPremiumPointsInfo;

  @NonNull
  public final TextView txtStandardPointsInfo;

  @NonNull
  public final TextView txtWhatIsDaalipoint;

  public DialogPointsInfoBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView txtBasePointsInfo, @NonNull TextView txtPremiumPointsInfo,
      @NonNull TextView txtStandardPointsInfo, @NonNull TextView txtWhatIsDaalipoint) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtBasePointsInfo = txtBasePointsInfo;
    this.txtPremiumPointsInfo = txtPremiumPointsInfo;
    this.txtStandardPointsInfo = txtStandardPointsInfo;
    this.txtWhatIsDaalipoint = txtWhatIsDaalipoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is created detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it. The false flag keeps the
    // root unattached until the addView below.
    View root = inflater.inflate(R.layout.dialog_points_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointsInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btnOk, txtBasePointsInfo, txtPremiumPointsInfo, txtStandardPointsInfo,
    // txtWhatIsDaalipoint, and the first one not found is the one reported.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.txtBasePointsInfo;
      TextView txtBasePointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtBasePointsInfo == null) {
        break missingId;
      }
      id = R.id.txtPremiumPointsInfo;
      TextView txtPremiumPointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPremiumPointsInfo == null) {
        break missingId;
      }
      id = R.id.txtStandardPointsInfo;
      TextView txtStandardPointsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStandardPointsInfo == null) {
        break missingId;
      }
      id = R.id.txtWhatIsDaalipoint;
      TextView txtWhatIsDaalipoint = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatIsDaalipoint == null) {
        break missingId;
      }
      // Reached only when all five lookups succeed. The root is cast to CardView, which throws
      // ClassCastException for any other root type.
      return new DialogPointsInfoBinding((CardView) rootView, btnOk, txtBasePointsInfo,
          txtPremiumPointsInfo, txtStandardPointsInfo, txtWhatIsDaalipoint);
    }
    // Thrown as NullPointerException with the absent view's resource name appended, so the error
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
