/*
 * Inflates layout dialog_refer_info and binds btnOk and the four TextViews txtConnectAccount,
 * txtLoginStatus, txtNeedToDo and txtSignUpToDo under a CardView root. inflate always ends in
 * bind, and bind either returns a complete binding or throws. So no looked-up field of a returned
 * binding is null.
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

public final class DialogReferInfoBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView txtConnectAccount;

  @NonNull
  public final TextView txtLoginStatus;

  @NonNull
  public final TextView txtNeedToDo;

  @NonNull
  public final TextView txtSignUpToDo;

  public DialogReferInfoBinding(@NonNull CardView rootView, @NonNull Button btnOk,
      @NonNull TextView txtConnectAccount, @NonNull TextView txtLoginStatus,
      @NonNull TextView txtNeedToDo, @NonNull TextView txtSignUpToDo) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.txtConnectAccount = txtConnectAccount;
    this.txtLoginStatus = txtLoginStatus;
    this.txtNeedToDo = txtNeedToDo;
    this.txtSignUpToDo = txtSignUpToDo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReferInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The flag passed to the inflater is always false. Attaching is left to the explicit addView,
    // so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.dialog_refer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReferInfoBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before every lookup is what lets the code after the block report which view
    // failed. With only txtSignUpToDo absent, id ends as R.id.txtSignUpToDo.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      id = R.id.txtConnectAccount;
      TextView txtConnectAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtConnectAccount == null) {
        break missingId;
      }
      id = R.id.txtLoginStatus;
      TextView txtLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginStatus == null) {
        break missingId;
      }
      id = R.id.txtNeedToDo;
      TextView txtNeedToDo = ViewBindings.findChildViewById(rootView, id);
      if (txtNeedToDo == null) {
        break missingId;
      }
      id = R.id.txtSignUpToDo;
      TextView txtSignUpToDo = ViewBindings.findChildViewById(rootView, id);
      if (txtSignUpToDo == null) {
        break missingId;
      }
      // Casts the root to CardView and passes the views in constructor order.
      return new DialogReferInfoBinding((CardView) rootView, btnOk, txtConnectAccount,
          txtLoginStatus, txtNeedToDo, txtSignUpToDo);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
