/*
 * Holds the views of a remark dialog drawn on a CardView: a title and body TextView, a
 * TextInputEditText for the remark, and the cancel and submit Buttons. Nothing is looked up here,
 * because the constructor takes every view ready-made, and getRoot returns the card.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class RemarkDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button submitButton;

  /**
   * A caller reads the remark through getText(), which returns an Editable rather than a String.
   */
  @NonNull
  public final TextInputEditText edtRemark;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  public RemarkDialogBinding(@NonNull CardView rootView, @NonNull Button cancelButton,
      @NonNull Button submitButton, @NonNull TextInputEditText edtRemark, @NonNull TextView body,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.edtRemark = edtRemark;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
