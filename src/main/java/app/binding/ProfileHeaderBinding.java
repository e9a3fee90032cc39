/*
 * Binds the header of a profile screen. bind() takes an AppBarLayout root and requires six
 * children: three image views, a FrameLayout, a TextView and a text input. If one is absent, it
 * throws a NullPointerException naming the first missing one. Several fields keep the found views
 * under names that differ from the ids they were found by, and getRoot() returns the AppBarLayout
 * unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.obroren.daali.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout rootView;
    @NonNull
    public final AppCompatImageView btnEmailWarning;
    /**
     * Found by the id btnMap.
     */
    @NonNull
    public final AppCompatImageView mapButton;
    @NonNull
    public final AppCompatImageView imgUserImage;
    @NonNull
    public final FrameLayout layoutProfile;
    /**
     * Found by the id txtPoint.
     */
    @NonNull
    public final TextView pointText;
    /**
     * Found by the id txtSearchAutoComplete.
     */
    @NonNull
    public final TextInputEditText searchText;

    public ProfileHeaderBinding(@NonNull AppBarLayout rootView, @NonNull AppCompatImageView btnEmailWarning,
                               @NonNull AppCompatImageView btnMap, @NonNull AppCompatImageView imgUserImage,
                               @NonNull FrameLayout layoutProfile, @NonNull TextView txtPoint,
                               @NonNull TextInputEditText txtSearchAutoComplete) {
        this.rootView = rootView;
        this.btnEmailWarning = btnEmailWarning;
        this.mapButton = btnMap;
        this.imgUserImage = imgUserImage;
        this.layoutProfile = layoutProfile;
        this.pointText = txtPoint;
        this.searchText = txtSearchAutoComplete;
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View view) {
        // Each nested check sets id before its lookup, so when a lookup returns null the throw at
        // the bottom reports that id. For example, if layoutProfile is missing, the three image
        // views were found and txtPoint was never searched.
        int id = R.id.btnEmailWarning;
        AppCompatImageView btnEmailWarning = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

        if (btnEmailWarning != null) {
            id = R.id.btnMap;
            AppCompatImageView btnMap = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

            if (btnMap != null) {
                id = R.id.imgUserImage;
                AppCompatImageView imgUserImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id);

                if (imgUserImage != null) {
                    id = R.id.layoutProfile;
                    FrameLayout layoutProfile = (FrameLayout) ViewBindings.findChildViewById(view, id);

                    if (layoutProfile != null) {
                        id = R.id.txtPoint;
                        TextView txtPoint = (TextView) ViewBindings.findChildViewById(view, id);

                        if (txtPoint != null) {
                            id = R.id.txtSearchAutoComplete;
                            TextInputEditText txtSearch = (TextInputEditText) ViewBindings.findChildViewById(view, id);

                            if (txtSearch != null) {
                                // The root cast comes last, after all children are found, so a
                                // root that is not an AppBarLayout throws ClassCastException here
                                // instead of the missing-view exception.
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
