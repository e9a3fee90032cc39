/*
 * Holds a CardView root, a Button and a title TextView. It is built only through the constructor,
 * which stores each view as given.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_delete_account_msg, built by hand in DeleteAccountMsgDialog (which names it
 * app.binding.GiftCardErrorHandler).
 */
public final class DialogDeleteAccountMsgBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView title;

  /**
   * Argument order is button, title, rootView, with the root last as in DealPurchasedBinding.
   */
  public DialogDeleteAccountMsgBinding(@NonNull Button button, @NonNull TextView title,
      @NonNull CardView rootView) {
    this.button = button;
    this.title = title;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
