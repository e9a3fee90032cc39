/*
 * One binding type serves two screens, so every view field except rootView may be null, and which
 * group is filled depends on the constructor used. The public constructor takes an already built
 * reply screen and nulls all form-only fields. inflate and bind build the form screen through the
 * private constructor and null the reply-only fields. btnChooseImage, imgChosenImage and txtDesc
 * belong to both groups, so only those are set either way, and callers must know which screen they
 * hold before reading any other field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.obroren.daali.R;

/**
 * Holds either activity_inquiry_reply (built by hand in InquiryReplyActivity, whose root is also
 * swipeRefresh) or fragment_inquiry (inflate/bind, used by InquiryFragment). The fields of the
 * other layout are null.
 */
public final class InquiryBinding implements ViewBinding {
  /**
   * Typed as ViewGroup because the two constructors pass different root classes,
   * SwipeRefreshLayout and NestedScrollView.
   */
  @NonNull
  public final ViewGroup rootView;

  // activity_inquiry_reply
  public final Button btnChooseImage;

  public final Button btnReply;

  public final TextInputEditText edtReply;

  public final AppCompatImageView imgChosenImage;

  public final ImageView inquiryImage;

  public final RecyclerView rvInquiryReplyList;

  /**
   * Set only by the public constructor, which receives it as an argument separate from rootView.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView txtDesc;

  public final TextView txtImageName;

  public final TextView txtInfo;

  public final TextView txtInfo1;

  public final TextView txtInfo2;

  public final TextView txtInfo3;

  public final TextView txtInfo4;

  public final TextView txtInfo5;

  public final TextView txtInquiryDate;

  public final TextView txtInquiryType;

  public final TextView txtStatus;

  // fragment_inquiry
  public final Button btnDoneAction;

  public final TextInputEditText edtDesc;

  public final FrameLayout layoutImage;

  /**
   * A nested binding rather than a view. bind builds it from the included view, so its own
   * children are checked before this binding exists.
   */
  public final IncMissingReferBinding lytMissingRefer;

  public final RecyclerView rcFaqs;

  public final TextView txtFAQs;

  public final TextView txtScreenShort;

  /**
   * Every form-only field is set to null at the end, so code that reads btnDoneAction or
   * lytMissingRefer from a binding made this way gets null and must check for it first.
   */
  public InquiryBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Button btnChooseImage,
      @NonNull Button btnReply, @NonNull TextInputEditText edtReply,
      @NonNull AppCompatImageView imgChosenImage, @NonNull ImageView inquiryImage,
      @NonNull RecyclerView rvInquiryReplyList, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView txtDesc, @NonNull TextView txtImageName, @NonNull TextView txtInfo,
      @NonNull TextView txtInfo1, @NonNull TextView txtInfo2, @NonNull TextView txtInfo3,
      @NonNull TextView txtInfo4, @NonNull TextView txtInfo5, @NonNull TextView txtInquiryDate,
      @NonNull TextView txtInquiryType, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.btnChooseImage = btnChooseImage;
    this.btnReply = btnReply;
    this.edtReply = edtReply;
    this.imgChosenImage = imgChosenImage;
    this.inquiryImage = inquiryImage;
    this.rvInquiryReplyList = rvInquiryReplyList;
    this.swipeRefresh = swipeRefresh;
    this.txtDesc = txtDesc;
    this.txtImageName = txtImageName;
    this.txtInfo = txtInfo;
    this.txtInfo1 = txtInfo1;
    this.txtInfo2 = txtInfo2;
    this.txtInfo3 = txtInfo3;
    this.txtInfo4 = txtInfo4;
    this.txtInfo5 = txtInfo5;
    this.txtInquiryDate = txtInquiryDate;
    this.txtInquiryType = txtInquiryType;
    this.txtStatus = txtStatus;
    this.btnDoneAction = null;
    this.edtDesc = null;
    this.layoutImage = null;
    this.lytMissingRefer = null;
    this.rcFaqs = null;
    this.txtFAQs = null;
    this.txtScreenShort = null;
  }

  /**
   * Private, so the form variant comes only from bind, which guarantees all eleven arguments were
   * found. The reply-only fields are nulled below.
   */
  private InquiryBinding(@NonNull NestedScrollView rootView, @NonNull Button btnChooseImage,
      @NonNull Button btnDoneAction, @NonNull TextInputEditText edtDesc,
      @NonNull AppCompatImageView imgChosenImage, @NonNull FrameLayout layoutImage,
      @NonNull IncMissingReferBinding lytMissingRefer, @NonNull RecyclerView rcFaqs,
      @NonNull TextView txtDesc, @NonNull TextView txtFAQs, @NonNull TextView txtScreenShort) {
    this.rootView = rootView;
    this.btnChooseImage = btnChooseImage;
    this.btnDoneAction = btnDoneAction;
    this.edtDesc = edtDesc;
    this.imgChosenImage = imgChosenImage;
    this.layoutImage = layoutImage;
    this.lytMissingRefer = lytMissingRefer;
    this.rcFaqs = rcFaqs;
    this.txtDesc = txtDesc;
    this.txtFAQs = txtFAQs;
    this.txtScreenShort = txtScreenShort;
    this.btnReply = null;
    this.edtReply = null;
    this.inquiryImage = null;
    this.rvInquiryReplyList = null;
    this.swipeRefresh = null;
    this.txtImageName = null;
    this.txtInfo = null;
    this.txtInfo1 = null;
    this.txtInfo2 = null;
    this.txtInfo3 = null;
    this.txtInfo4 = null;
    this.txtInfo5 = null;
    this.txtInquiryDate = null;
    this.txtInquiryType = null;
    this.txtStatus = null;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false and adds the root afterwards, so bind runs on the same tree
   * whether or not it is attached. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static InquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives a fragment_inquiry tree here; this method never inflates the reply
    // layout.
    return bind(root);
  }

  /** Binds fragment_inquiry. */
  @NonNull
  public static InquiryBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in field order; the first null breaks out, and id keeps that view's id for the
    // error message.
    missingId: {
      id = R.id.btnChooseImage;
      Button btnChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (btnChooseImage == null) {
        break missingId;
      }
      id = R.id.btnDoneAction;
      Button btnDoneAction = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneAction == null) {
        break missingId;
      }
      id = R.id.edtDesc;
      TextInputEditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }
      id = R.id.imgChosenImage;
      AppCompatImageView imgChosenImage = ViewBindings.findChildViewById(rootView, id);
      if (imgChosenImage == null) {
        break missingId;
      }
      id = R.id.layoutImage;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }
      // The include is fetched as a plain View because only its presence is checked here; its
      // contents are bound on the next line.
      id = R.id.lytMissingRefer;
      View lytMissingReferView = ViewBindings.findChildViewById(rootView, id);
      if (lytMissingReferView == null) {
        break missingId;
      }
      // This call can itself throw with the name of a missing referral field before rcFaqs and
      // later views are checked. Such an error names a child of the include rather than a view of
      // this layout.
      IncMissingReferBinding lytMissingRefer = IncMissingReferBinding.bind(lytMissingReferView);
      id = R.id.rcFaqs;
      RecyclerView rcFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rcFaqs == null) {
        break missingId;
      }
      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }
      id = R.id.txtFAQs;
      TextView txtFAQs = ViewBindings.findChildViewById(rootView, id);
      if (txtFAQs == null) {
        break missingId;
      }
      id = R.id.txtScreenShort;
      TextView txtScreenShort = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenShort == null) {
        break missingId;
      }
      // bind accepts only a tree whose root is a NestedScrollView; any other root throws
      // ClassCastException here.
      return new InquiryBinding((NestedScrollView) rootView, btnChooseImage, btnDoneAction, edtDesc,
          imgChosenImage, layoutImage, lytMissingRefer, rcFaqs, txtDesc, txtFAQs, txtScreenShort);
    }
    // Resolves the id left in id to its resource name; reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
