/*
 * Binds one reply row: an image plus description, date and type labels in a LinearLayout. It
 * offers no bind method, so the caller supplies each view to the constructor and later reads them
 * from the final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class InquiryReplyItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView inquiryImage;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInquiryDate;

  @NonNull
  public final TextView txtInquiryType;

  /**
   * Arguments are kept in the matching fields without lookup or validation.
   */
  public InquiryReplyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView inquiryImage,
      @NonNull TextView txtDesc, @NonNull TextView txtInquiryDate,
      @NonNull TextView txtInquiryType) {
    this.rootView = rootView;
    this.inquiryImage = inquiryImage;
    this.txtDesc = txtDesc;
    this.txtInquiryDate = txtInquiryDate;
    this.txtInquiryType = txtInquiryType;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
