/*
 * Holds the wheel screen views in a ConstraintLayout: the btnDaaliPoint and btnGiftCard labels, a
 * GIF image, a FrameLayout container, and a reminder toggle with its row and time label.
 * Construction is by hand through the constructor, and the fields keep exactly what was passed.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LuckyWheelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDaaliPoint;

  @NonNull
  public final TextView btnGiftCard;

  @NonNull
  public final ImageView imgGif;

  @NonNull
  public final FrameLayout spinContainer;

  /**
   * A ToggleButton, so its checked state is the value callers read or set for the reminder.
   */
  @NonNull
  public final ToggleButton tbReminder;

  /**
   * Typed LinearLayout though named like a label, so text belongs on txtReminderTime rather than
   * here.
   */
  @NonNull
  public final LinearLayout txtReminder;

  @NonNull
  public final TextView txtReminderTime;

  public LuckyWheelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDaaliPoint,
      @NonNull TextView btnGiftCard, @NonNull ImageView imgGif, @NonNull FrameLayout spinContainer,
      @NonNull ToggleButton tbReminder, @NonNull LinearLayout txtReminder,
      @NonNull TextView txtReminderTime) {
    this.rootView = rootView;
    this.btnDaaliPoint = btnDaaliPoint;
    this.btnGiftCard = btnGiftCard;
    this.imgGif = imgGif;
    this.spinContainer = spinContainer;
    this.tbReminder = tbReminder;
    this.txtReminder = txtReminder;
    this.txtReminderTime = txtReminderTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
