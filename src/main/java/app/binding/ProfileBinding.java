/*
 * Groups the views of a profile screen in two shapes. The variant 1 constructor takes a
 * FrameLayout-based layout whose lists and refresh container go into fields named for text and
 * images. The variant 0 constructor takes a CoordinatorLayout root with nested ProfileBinding and
 * TransactionsSectionBinding objects. Fields typed Object, View or ViewGroup absorb these
 * differing types, so readers must know the variant before casting.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class ProfileBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup rootView;
    /**
     * A LinearLayout in variant 1 and a nested ProfileBinding in variant 0.
     */
    public final Object contentProfile;
    public final TextView editEmail;
    public final AppCompatImageView imgEmailSync;
    public final TextView editMobileNumber;
    public final TextView editName;
    /**
     * A LinearLayout in variant 1 and a TextView in variant 0.
     */
    public final View editReferralCode;
    public final AppCompatImageView imgEmailVerify;
    public final CardView layoutContent;
    /**
     * A SwipeRefreshLayout in variant 1 and a CardView in variant 0.
     */
    public final ViewGroup layoutContentImage;
    public final FrameLayout imageContainer;
    /**
     * A plain View in variant 1 and a TransactionsSectionBinding in variant 0.
     */
    public final Object transactionsSection;
    /**
     * A RecyclerView in variant 1 and a TextView in variant 0; txtYearOld follows the same split.
     */
    public final View txtUserName;
    public final View txtYearOld;

    /**
     * Variant 1 receives two FrameLayouts, imageContainer and rootView. getRoot() returns
     * imageContainer, so that is the view to attach.
     */
    public ProfileBinding(@NonNull FrameLayout imageContainer, @NonNull AppCompatImageView imgEmailSync,
                          @NonNull AppCompatImageView imgEmailVerify, @NonNull FrameLayout rootView,
                          @NonNull CardView layoutContent, @NonNull LinearLayout contentProfile,
                          @NonNull LinearLayout editReferralCode, @NonNull RecyclerView txtUserName,
                          @NonNull RecyclerView txtYearOld, @NonNull SwipeRefreshLayout layoutContentImage,
                          @NonNull TextView editEmail, @NonNull TextView editMobileNumber, @NonNull TextView editName,
                          @NonNull View transactionsSection) {
        this.variant = 1;
        this.imageContainer = imageContainer;
        this.imgEmailSync = imgEmailSync;
        this.imgEmailVerify = imgEmailVerify;
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.contentProfile = contentProfile;
        this.editReferralCode = editReferralCode;
        this.txtUserName = txtUserName;
        this.txtYearOld = txtYearOld;
        this.layoutContentImage = layoutContentImage;
        this.editEmail = editEmail;
        this.editMobileNumber = editMobileNumber;
        this.editName = editName;
        this.transactionsSection = transactionsSection;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each constructor sets variant to match the types it stores, so variant 0 always has a
        // CoordinatorLayout in rootView.
        switch (variant) {
            case 0:
                return (CoordinatorLayout) rootView;
            default:
                // In variant 1 the root is imageContainer; rootView is stored but not returned
                // here.
                return imageContainer;
        }
    }

    /**
     * contentProfile may be another ProfileBinding, whose own variant is independent of this one.
     */
    public ProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull ProfileBinding contentProfile,
                         @NonNull TextView editEmail, @NonNull AppCompatImageView imgEmailSync,
                         @NonNull TextView editMobileNumber, @NonNull TextView editName, @NonNull TextView editReferralCode,
                         @NonNull AppCompatImageView imgEmailVerify, @NonNull CardView layoutContent,
                         @NonNull CardView layoutContentImage, @NonNull FrameLayout imageContainer,
                         @NonNull TransactionsSectionBinding transactionsSection, @NonNull TextView txtUserName,
                         @NonNull TextView txtYearOld) {
        this.variant = 0;
        this.rootView = rootView;
        this.contentProfile = contentProfile;
        this.editEmail = editEmail;
        this.imgEmailSync = imgEmailSync;
        this.editMobileNumber = editMobileNumber;
        this.editName = editName;
        this.editReferralCode = editReferralCode;
        this.imgEmailVerify = imgEmailVerify;
        this.layoutContent = layoutContent;
        this.layoutContentImage = layoutContentImage;
        this.imageContainer = imageContainer;
        this.transactionsSection = transactionsSection;
        this.txtUserName = txtUserName;
        this.txtYearOld = txtYearOld;
    }
}
