/*
 * Holds the four labels of one inquiry card (a count, description, date and type) under a CardView
 * root. There is no bind or inflate, so whoever builds it must look up the views and pass them to
 * the constructor, which keeps them as given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class InquiryItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInquiryDate;

  @NonNull
  public final TextView txtInquiryType;

  public InquiryItemBinding(@NonNull CardView rootView, @NonNull TextView txtCount,
      @NonNull TextView txtDesc, @NonNull TextView txtInquiryDate,
      @NonNull TextView txtInquiryType) {
    this.rootView = rootView;
    this.txtCount = txtCount;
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
