/*
 * Stores four given views and returns rootView from getRoot. There is no inflate or bind, so its
 * builder must already hold each view.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the continue button, the no-account view and the sender layout of a screen that is not in the tree;
 * only SenderVisibilityListener and ButtonStateUpdater read it.
 */
public final class ButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button btnContinue;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View btnNoAccountLinked;

  @NonNull
  public final View layoutSender;

  public ButtonBinding(@NonNull View rootView, @NonNull Button btnContinue,
      @NonNull View btnNoAccountLinked, @NonNull View layoutSender) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnNoAccountLinked = btnNoAccountLinked;
    this.layoutSender = layoutSender;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
