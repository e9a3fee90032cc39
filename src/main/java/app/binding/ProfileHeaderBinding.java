package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.obroren.daali.R;

import util.ViewFinder;
import y5.a_2;

/**
 * Single-layout binding with an AppBarLayout root. Every field is non-null once bind returns.
 */
public final class ProfileHeaderBinding implements a_2 {
    @NonNull
    public final AppBarLayout rootView;
    @NonNull
    public final AppCompatImageView btnEmailWarning;
    @NonNull
    public final AppCompatImageView btnMap;
    @NonNull
    public final AppCompatImageView imgUserImage;
    @NonNull
    public final FrameLayout layoutProfile;
    @NonNull
    public final TextView txtPoint;
    @NonNull
    public final TextInputEditText txtSearchAutoComplete;

    public ProfileHeaderBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView btnEmailWarning,
                               @NonNull AppCompatImageView btnMap, @NonNull AppCompatImageView imgUserImage,
                               @NonNull FrameLayout layoutProfile, @NonNull TextView txtPoint,
                               @NonNull TextInputEditText txtSearchAutoComplete) {
        this.rootView = rootView;
        this.btnEmailWarning = btnEmailWarning;
        this.btnMap = btnMap;
        this.imgUserImage = imgUserImage;
        this.layoutProfile = layoutProfile;
        this.txtPoint = txtPoint;
        this.txtSearchAutoComplete = txtSearchAutoComplete;
    }

    /**
     * Looks up six views in a fixed order and stops at the first null. id tracks the latest lookup
     * so the message names that view. Reordering the lookups changes which view is reported when
     * several are missing.
     */
    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        int id = R.id.btnEmailWarning;
        AppCompatImageView btnEmailWarning = (AppCompatImageView) ViewFinder.findRequiredView(id, view);

        if (btnEmailWarning != null) {
            id = R.id.btnMap;
            AppCompatImageView btnMap = (AppCompatImageView) ViewFinder.findRequiredView(id, view);

            if (btnMap != null) {
                id = R.id.imgUserImage;
                AppCompatImageView imgUserImage = (AppCompatImageView) ViewFinder.findRequiredView(id, view);

                if (imgUserImage != null) {
                    id = R.id.layoutProfile;
                    FrameLayout layoutProfile = (FrameLayout) ViewFinder.findRequiredView(id, view);

                    if (layoutProfile != null) {
                        id = R.id.txtPoint;
                        TextView txtPoint = (TextView) ViewFinder.findRequiredView(id, view);

                        if (txtPoint != null) {
                            id = R.id.txtSearchAutoComplete;
                            TextInputEditText txtSearch = (TextInputEditText) ViewFinder.findRequiredView(id, view);

                            if (txtSearch != null) {
                                // The view must be an AppBarLayout. The cast runs only after every
                                // lookup succeeds, so a wrong root type shows up as
                                // ClassCastException rather than as the missing-view error.
                                return new ProfileHeaderBinding((AppBarLayout) view, btnEmailWarning, btnMap,
                                        imgUserImage, layoutProfile, txtPoint, txtSearch);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
