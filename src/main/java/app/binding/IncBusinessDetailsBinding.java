/*
 * Finds and holds the views of a business details block that scrolls as one NestedScrollView. bind
 * is the entry point: it looks up thirty-three required views under the given root by id, binds
 * three included sub-layouts through their own bind methods, and passes everything by position to
 * the constructor. If any id is not found, it stops at once and throws a NullPointerException that
 * names that id, so a partly filled binding is never returned. The fields are final and are set
 * only by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obroren.daali.R;

/**
 * Binds inc_business_details, included as lbt in activity_business_details.
 */
public final class IncBusinessDetailsBinding implements ViewBinding {
  /**
   * The root is the NestedScrollView itself, so the whole block scrolls together; bind gets the
   * root by a cast rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RecyclerView branchOpeningTime;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final TextView btnVisit;

  @NonNull
  public final LinearLayout businessTime;

  /**
   * Both dividers are typed as plain View, so only View methods such as setVisibility apply to
   * them, and bind accepts any view that carries the id.
   */
  @NonNull
  public final View dividerCallAction;

  @NonNull
  public final View dividerOnline;

  @NonNull
  public final AppCompatImageView imgLogo;

  @NonNull
  public final TextView labelPendingPeriod;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutCashBack;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutInStore;

  /**
   * layoutMap, lbo and offerList are nested bindings. Their inner views are fields of those
   * bindings and are looked up by their own bind methods.
   */
  @NonNull
  public final IncBusinessMapBinding layoutMap;

  @NonNull
  public final LinearLayout layoutOnline;

  @NonNull
  public final LinearLayout layoutPendingPeriod;

  @NonNull
  public final LinearLayout layoutRewardStructures;

  @NonNull
  public final LinearLayout layoutRewardWarning;

  @NonNull
  public final LinearLayout layoutTermsConditions;

  @NonNull
  public final LinearLayout layoutVisitWeb;

  @NonNull
  public final IncBusinessOffersBinding lbo;

  @NonNull
  public final IncOfferListBinding offerList;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final TextView txtBusinessDsc;

  @NonNull
  public final TextView txtCashBack;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtNeedToDo;

  @NonNull
  public final TextView txtPendingPeriod;

  @NonNull
  public final TextView txtRewardStructures;

  @NonNull
  public final TextView txtRewardWarning;

  @NonNull
  public final TextView txtTag;

  @NonNull
  public final TextView txtTermsAndConditions;

  @NonNull
  public final TextView txtTitle;

  /**
   * There are thirty-four parameters, in the order bind passes them. With twelve TextView and
   * eleven LinearLayout parameters, a swapped pair still compiles and binds the wrong views.
   * Adding a view means changing the field list, this signature and the call in bind together.
   */
  public IncBusinessDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView branchOpeningTime, @NonNull AppCompatImageView btnShare,
      @NonNull TextView btnVisit, @NonNull LinearLayout businessTime,
      @NonNull View dividerCallAction, @NonNull View dividerOnline,
      @NonNull AppCompatImageView imgLogo, @NonNull TextView labelPendingPeriod,
      @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutCashBack,
      @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutInStore,
      @NonNull IncBusinessMapBinding layoutMap, @NonNull LinearLayout layoutOnline,
      @NonNull LinearLayout layoutPendingPeriod, @NonNull LinearLayout layoutRewardStructures,
      @NonNull LinearLayout layoutRewardWarning, @NonNull LinearLayout layoutTermsConditions,
      @NonNull LinearLayout layoutVisitWeb, @NonNull IncBusinessOffersBinding lbo,
      @NonNull IncOfferListBinding offerList, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlCategory, @NonNull TextView txtBusinessDsc,
      @NonNull TextView txtCashBack, @NonNull TextView txtContact, @NonNull TextView txtNeedToDo,
      @NonNull TextView txtPendingPeriod, @NonNull TextView txtRewardStructures,
      @NonNull TextView txtRewardWarning, @NonNull TextView txtTag,
      @NonNull TextView txtTermsAndConditions, @NonNull TextView txtTitle) {
    // These are plain stores with no check. @NonNull is only a tooling mark, so any caller other
    // than bind must supply non-null views itself.
    this.rootView = rootView;
    this.branchOpeningTime = branchOpeningTime;
    this.btnShare = btnShare;
    this.btnVisit = btnVisit;
    this.businessTime = businessTime;
    this.dividerCallAction = dividerCallAction;
    this.dividerOnline = dividerOnline;
    this.imgLogo = imgLogo;
    this.labelPendingPeriod = labelPendingPeriod;
    this.layoutCall = layoutCall;
    this.layoutCashBack = layoutCashBack;
    this.layoutContact = layoutContact;
    this.layoutInStore = layoutInStore;
    this.layoutMap = layoutMap;
    this.layoutOnline = layoutOnline;
    this.layoutPendingPeriod = layoutPendingPeriod;
    this.layoutRewardStructures = layoutRewardStructures;
    this.layoutRewardWarning = layoutRewardWarning;
    this.layoutTermsConditions = layoutTermsConditions;
    this.layoutVisitWeb = layoutVisitWeb;
    this.lbo = lbo;
    this.offerList = offerList;
    this.ratingBar = ratingBar;
    this.rlCategory = rlCategory;
    this.txtBusinessDsc = txtBusinessDsc;
    this.txtCashBack = txtCashBack;
    this.txtContact = txtContact;
    this.txtNeedToDo = txtNeedToDo;
    this.txtPendingPeriod = txtPendingPeriod;
    this.txtRewardStructures = txtRewardStructures;
    this.txtRewardWarning = txtRewardWarning;
    this.txtTag = txtTag;
    this.txtTermsAndConditions = txtTermsAndConditions;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the root as a plain View and casts it to NestedScrollView only after every lookup has
   * succeeded. A missing child therefore fails first with the id error, and a root of the wrong
   * type fails only at the end with a ClassCastException.
   */
  @NonNull
  public static IncBusinessDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and shows
    // which lookup failed.
    int id;
    // Any break from this labelled block goes straight to the error path below and skips every
    // later lookup. Full success returns from inside the block.
    missingId: {
      // The id is written before each search, never after, and that order is what makes the error
      // name the view that was actually missing.
      id = R.id.branchOpeningTime;
      // findChildViewById searches the subtrees under the root's children and returns null when
      // the root is not a ViewGroup, so the root's own id is never matched here.
      RecyclerView branchOpeningTime = ViewBindings.findChildViewById(rootView, id);
      if (branchOpeningTime == null) {
        break missingId;
      }
      id = R.id.btnShare;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      id = R.id.btnVisit;
      TextView btnVisit = ViewBindings.findChildViewById(rootView, id);
      if (btnVisit == null) {
        break missingId;
      }
      id = R.id.businessTime;
      LinearLayout businessTime = ViewBindings.findChildViewById(rootView, id);
      if (businessTime == null) {
        break missingId;
      }
      id = R.id.dividerCallAction;
      View dividerCallAction = ViewBindings.findChildViewById(rootView, id);
      if (dividerCallAction == null) {
        break missingId;
      }
      id = R.id.dividerOnline;
      View dividerOnline = ViewBindings.findChildViewById(rootView, id);
      if (dividerOnline == null) {
        break missingId;
      }
      id = R.id.imgLogo;
      AppCompatImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }
      id = R.id.labelPendingPeriod;
      TextView labelPendingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (labelPendingPeriod == null) {
        break missingId;
      }
      id = R.id.layoutCall;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }
      id = R.id.layoutCashBack;
      LinearLayout layoutCashBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashBack == null) {
        break missingId;
      }
      id = R.id.layoutContact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }
      id = R.id.layoutInStore;
      LinearLayout layoutInStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutInStore == null) {
        break missingId;
      }
      id = R.id.layoutMap;
      // Included layouts are looked up as a plain View and then wrapped, so this check only
      // confirms that the include is present.
      View layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }
      // Nothing here catches an exception from IncBusinessMapBinding.bind, so any such exception
      // leaves this method unchanged.
      IncBusinessMapBinding layoutMap = IncBusinessMapBinding.bind(layoutMapView);
      // Lookups go on in field order. For example, if layoutOnline were absent, id would hold the
      // layoutOnline id at the break, the message would name it, and no view after it would be
      // looked up.
      id = R.id.layoutOnline;
      LinearLayout layoutOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnline == null) {
        break missingId;
      }
      id = R.id.layoutPendingPeriod;
      LinearLayout layoutPendingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPendingPeriod == null) {
        break missingId;
      }
      id = R.id.layoutRewardStructures;
      LinearLayout layoutRewardStructures = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardStructures == null) {
        break missingId;
      }
      id = R.id.layoutRewardWarning;
      LinearLayout layoutRewardWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutRewardWarning == null) {
        break missingId;
      }
      id = R.id.layoutTermsConditions;
      LinearLayout layoutTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsConditions == null) {
        break missingId;
      }
      id = R.id.layoutVisitWeb;
      LinearLayout layoutVisitWeb = ViewBindings.findChildViewById(rootView, id);
      if (layoutVisitWeb == null) {
        break missingId;
      }
      id = R.id.lbo;
      View lboView = ViewBindings.findChildViewById(rootView, id);
      if (lboView == null) {
        break missingId;
      }
      IncBusinessOffersBinding lbo = IncBusinessOffersBinding.bind(lboView);
      id = R.id.offerList;
      View offerListView = ViewBindings.findChildViewById(rootView, id);
      if (offerListView == null) {
        break missingId;
      }
      // offerList follows the same pattern as layoutMap and lbo: its presence is checked here, and
      // its inner views are checked by its own bind.
      IncOfferListBinding offerList = IncOfferListBinding.bind(offerListView);
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }
      id = R.id.rlCategory;
      RelativeLayout rlCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlCategory == null) {
        break missingId;
      }
      id = R.id.txtBusinessDsc;
      TextView txtBusinessDsc = ViewBindings.findChildViewById(rootView, id);
      if (txtBusinessDsc == null) {
        break missingId;
      }
      id = R.id.txtCashBack;
      TextView txtCashBack = ViewBindings.findChildViewById(rootView, id);
      if (txtCashBack == null) {
        break missingId;
      }
      id = R.id.txtContact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }
      id = R.id.txtNeedToDo;
      TextView txtNeedToDo = ViewBindings.findChildViewById(rootView, id);
      if (txtNeedToDo == null) {
        break missingId;
      }
      id = R.id.txtPendingPeriod;
      TextView txtPendingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPendingPeriod == null) {
        break missingId;
      }
      id = R.id.txtRewardStructures;
      TextView txtRewardStructures = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardStructures == null) {
        break missingId;
      }
      id = R.id.txtRewardWarning;
      TextView txtRewardWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardWarning == null) {
        break missingId;
      }
      id = R.id.txtTag;
      TextView txtTag = ViewBindings.findChildViewById(rootView, id);
      if (txtTag == null) {
        break missingId;
      }
      id = R.id.txtTermsAndConditions;
      TextView txtTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsAndConditions == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      // This point is reached only when all thirty-three lookups found a view. The cast requires
      // the root to be a NestedScrollView, and the arguments follow the constructor's order
      // exactly.
      return new IncBusinessDetailsBinding((NestedScrollView) rootView, branchOpeningTime,
          btnShare, btnVisit, businessTime, dividerCallAction, dividerOnline, imgLogo,
          labelPendingPeriod, layoutCall, layoutCashBack, layoutContact, layoutInStore, layoutMap,
          layoutOnline, layoutPendingPeriod, layoutRewardStructures, layoutRewardWarning,
          layoutTermsConditions, layoutVisitWeb, lbo, offerList, ratingBar, rlCategory,
          txtBusinessDsc, txtCashBack, txtContact, txtNeedToDo, txtPendingPeriod,
          txtRewardStructures, txtRewardWarning, txtTag, txtTermsAndConditions, txtTitle);
    }
    // This runs only after a break. getResourceName gives the package-qualified name in the form
    // package:id/entry, ending in id/txtTag when txtTag was the missing view. An id unknown to the
    // resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException when the layout lacks a required view. concat joins the
    // fixed prefix and the resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
