/*
 * Holds the views of one notification card so that code filling it reaches each view by field
 * instead of by lookup. The root is a CardView, the title and body are EmojiTextViews, and txtNew
 * and txtTime are plain TextViews. The constructor only stores what it is given, and getRoot hands
 * back the card itself.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

public final class NotificationBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EmojiTextView txtBody;

  @NonNull
  public final TextView txtNew;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final EmojiTextView txtTitle;

  public NotificationBinding(@NonNull CardView rootView, @NonNull EmojiTextView txtBody,
      @NonNull TextView txtNew, @NonNull TextView txtTime, @NonNull EmojiTextView txtTitle) {
    this.rootView = rootView;
    this.txtBody = txtBody;
    this.txtNew = txtNew;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
