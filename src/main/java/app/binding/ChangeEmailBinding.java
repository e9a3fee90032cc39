/*
 * Holds an email-change card: a CardView root, its Button and the TextInputEditText edtEmail. The
 * constructor takes the root first, stores the three views unchanged, and getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class ChangeEmailBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextInputEditText edtEmail;

  public ChangeEmailBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull TextInputEditText edtEmail) {
    this.rootView = rootView;
    this.button = button;
    this.edtEmail = edtEmail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
