/*
 * Holds the views of one transaction card rooted in a CardView, and can build itself. inflate
 * creates the card from R.layout.transaction, and bind finds each child by id and checks that it
 * exists. The one-argument inflate delegates to the three-argument form with no parent, which
 * inflates the card, attaches it when asked, and then calls bind. bind either returns a complete
 * binding or throws, so a constructed TransactionBinding never holds a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

public final class TransactionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imgImage;

  @NonNull
  public final TextView txtBusinessCategory;

  @NonNull
  public final TextView txtBusinessName;

  @NonNull
  public final TextView txtConvertedPoints;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPointCategory;

  @NonNull
  public final TextView txtReviewBusiness;

  @NonNull
  public final TextView txtSign;

  @NonNull
  public final TextView txtSpendMoney;

  public TransactionBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imgImage,
      @NonNull TextView txtBusinessCategory, @NonNull TextView txtBusinessName,
      @NonNull TextView txtConvertedPoints, @NonNull TextView txtDate, @NonNull TextView txtPoint,
      @NonNull TextView txtPointCategory, @NonNull TextView txtReviewBusiness,
      @NonNull TextView txtSign, @NonNull TextView txtSpendMoney) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.txtBusinessCategory = txtBusinessCategory;
    this.txtBusinessName = txtBusinessName;
    this.txtConvertedPoints = txtConvertedPoints;
    this.txtDate = txtDate;
    this.txtPoint = txtPoint;
    this.txtPointCategory = txtPointCategory;
    this.txtReviewBusiness = txtReviewBusiness;
    this.txtSign = txtSign;
    this.txtSpendMoney = txtSpendMoney;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With no parent, there is no container to build LayoutParams from, so the root's layout_
   * attributes are dropped and nothing is attached.
   */
  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false still uses parent to build the root's LayoutParams, but
    // returns the card itself. Passing true would return the parent instead, which bind could not
    // use as the card.
    View root = inflater.inflate(R.layout.transaction, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ten children in field order. id always holds the id being checked, so breaking
   * out of the missingId block leaves the failing id in it.
   */
  @NonNull
  public static TransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgImage;
      AppCompatImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }
      id = R.id.txtBusinessCategory;
      TextView txtBusinessCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessCategory == null) {
        break missingId;
      }
      id = R.id.txtBusinessName;
      TextView txtBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessName == null) {
        break missingId;
      }
      id = R.id.txtConvertedPoints;
      TextView txtConvertedPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtConvertedPoints == null) {
        break missingId;
      }
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }
      id = R.id.txtPoint;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }
      id = R.id.txtPointCategory;
      TextView txtPointCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtPointCategory == null) {
        break missingId;
      }
      id = R.id.txtReviewBusiness;
      TextView txtReviewBusiness = ViewBindings.findChildViewById(rootView, id);
      if (txtReviewBusiness == null) {
        break missingId;
      }
      id = R.id.txtSign;
      TextView txtSign = ViewBindings.findChildViewById(rootView, id);
      if (txtSign == null) {
        break missingId;
      }
      id = R.id.txtSpendMoney;
      TextView txtSpendMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtSpendMoney == null) {
        break missingId;
      }
      // The root is cast to CardView, so a root of any other type throws ClassCastException here.
      return new TransactionBinding((CardView) rootView, imgImage, txtBusinessCategory,
          txtBusinessName, txtConvertedPoints, txtDate, txtPoint, txtPointCategory,
          txtReviewBusiness, txtSign, txtSpendMoney);
    }
    // Example: if imgImage through txtConvertedPoints are found but txtDate is not, id is
    // R.id.txtDate and the message ends with its full resource name, such as package:id/txtDate.
    // Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
