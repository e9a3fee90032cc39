/*
 * Holds direct references to the views of a card-info screen: a RelativeLayout root, seven
 * AppCompatImageView items, seven LinearLayouts, seven txtCardInfo TextViews and seven txtQuestion
 * TextViews, plus btnOkLinkCard and txtLinkCardLater. It is built only through its constructor, so
 * whoever creates it must already have found every view. Nothing here inflates a layout or looks
 * up IDs. All fields are public and final, so the binding never changes after construction, and
 * callers read the views straight from the fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class CardInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Each of the four numbered families has members 1 to 7. Nothing in this class links, say,
   * btnCardInfo3 to layoutCardInfo3 beyond the shared suffix.
   */
  @NonNull
  public final AppCompatImageView btnCardInfo1;

  @NonNull
  public final AppCompatImageView btnCardInfo2;

  @NonNull
  public final AppCompatImageView btnCardInfo3;

  @NonNull
  public final AppCompatImageView btnCardInfo4;

  @NonNull
  public final AppCompatImageView btnCardInfo5;

  @NonNull
  public final AppCompatImageView btnCardInfo6;

  @NonNull
  public final AppCompatImageView btnCardInfo7;

  @NonNull
  public final Button btnOkLinkCard;

  @NonNull
  public final LinearLayout layoutCardInfo1;

  @NonNull
  public final LinearLayout layoutCardInfo2;

  @NonNull
  public final LinearLayout layoutCardInfo3;

  @NonNull
  public final LinearLayout layoutCardInfo4;

  @NonNull
  public final LinearLayout layoutCardInfo5;

  @NonNull
  public final LinearLayout layoutCardInfo6;

  @NonNull
  public final LinearLayout layoutCardInfo7;

  @NonNull
  public final TextView txtCardInfo1;

  @NonNull
  public final TextView txtCardInfo2;

  @NonNull
  public final TextView txtCardInfo3;

  @NonNull
  public final TextView txtCardInfo4;

  @NonNull
  public final TextView txtCardInfo5;

  @NonNull
  public final TextView txtCardInfo6;

  @NonNull
  public final TextView txtCardInfo7;

  /**
   * In the constructor this comes after txtCardInfo7 and before txtQuestion1. A caller that puts
   * it elsewhere shifts the TextView arguments that follow, and that still compiles because they
   * all share its type.
   */
  @NonNull
  public final TextView txtLinkCardLater;

  @NonNull
  public final TextView txtQuestion1;

  @NonNull
  public final TextView txtQuestion2;

  @NonNull
  public final TextView txtQuestion3;

  @NonNull
  public final TextView txtQuestion4;

  @NonNull
  public final TextView txtQuestion5;

  @NonNull
  public final TextView txtQuestion6;

  @NonNull
  public final TextView txtQuestion7;

  /**
   * Takes 31 views by position: the root, the seven image views, the button, the seven layouts,
   * the seven txtCardInfo views, txtLinkCardLater, then the seven questions. Arguments in one
   * family share a type, so swapping btnCardInfo2 and btnCardInfo5 compiles and quietly binds the
   * wrong views.
   */
  public CardInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnCardInfo1, @NonNull AppCompatImageView btnCardInfo2,
      @NonNull AppCompatImageView btnCardInfo3, @NonNull AppCompatImageView btnCardInfo4,
      @NonNull AppCompatImageView btnCardInfo5, @NonNull AppCompatImageView btnCardInfo6,
      @NonNull AppCompatImageView btnCardInfo7, @NonNull Button btnOkLinkCard,
      @NonNull LinearLayout layoutCardInfo1, @NonNull LinearLayout layoutCardInfo2,
      @NonNull LinearLayout layoutCardInfo3, @NonNull LinearLayout layoutCardInfo4,
      @NonNull LinearLayout layoutCardInfo5, @NonNull LinearLayout layoutCardInfo6,
      @NonNull LinearLayout layoutCardInfo7, @NonNull TextView txtCardInfo1,
      @NonNull TextView txtCardInfo2, @NonNull TextView txtCardInfo3,
      @NonNull TextView txtCardInfo4, @NonNull TextView txtCardInfo5,
      @NonNull TextView txtCardInfo6, @NonNull TextView txtCardInfo7,
      @NonNull TextView txtLinkCardLater, @NonNull TextView txtQuestion1,
      @NonNull TextView txtQuestion2, @NonNull TextView txtQuestion3,
      @NonNull TextView txtQuestion4, @NonNull TextView txtQuestion5,
      @NonNull TextView txtQuestion6, @NonNull TextView txtQuestion7) {
    // Each assignment stores the argument as given, with no null checks. The androidx @NonNull
    // marks are lint hints rather than runtime checks, so a null view fails only when code first
    // uses that field.
    this.rootView = rootView;
    this.btnCardInfo1 = btnCardInfo1;
    this.btnCardInfo2 = btnCardInfo2;
    this.btnCardInfo3 = btnCardInfo3;
    this.btnCardInfo4 = btnCardInfo4;
    this.btnCardInfo5 = btnCardInfo5;
    this.btnCardInfo6 = btnCardInfo6;
    this.btnCardInfo7 = btnCardInfo7;
    this.btnOkLinkCard = btnOkLinkCard;
    this.layoutCardInfo1 = layoutCardInfo1;
    this.layoutCardInfo2 = layoutCardInfo2;
    this.layoutCardInfo3 = layoutCardInfo3;
    this.layoutCardInfo4 = layoutCardInfo4;
    this.layoutCardInfo5 = layoutCardInfo5;
    this.layoutCardInfo6 = layoutCardInfo6;
    this.layoutCardInfo7 = layoutCardInfo7;
    this.txtCardInfo1 = txtCardInfo1;
    this.txtCardInfo2 = txtCardInfo2;
    this.txtCardInfo3 = txtCardInfo3;
    this.txtCardInfo4 = txtCardInfo4;
    this.txtCardInfo5 = txtCardInfo5;
    this.txtCardInfo6 = txtCardInfo6;
    this.txtCardInfo7 = txtCardInfo7;
    this.txtLinkCardLater = txtLinkCardLater;
    this.txtQuestion1 = txtQuestion1;
    this.txtQuestion2 = txtQuestion2;
    this.txtQuestion3 = txtQuestion3;
    this.txtQuestion4 = txtQuestion4;
    this.txtQuestion5 = txtQuestion5;
    this.txtQuestion6 = txtQuestion6;
    this.txtQuestion7 = txtQuestion7;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the RelativeLayout typed as View, as ViewBinding requires; code that needs
    // RelativeLayout methods reads rootView instead.
    return rootView;
  }
}
