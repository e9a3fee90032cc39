/*
 * Holds a review form in two shapes. Variant 0 is a LinearLayout with a title, submit button,
 * comment input, user image and rating bar. Variant 1 is a CardView whose btnSubmit, icon and
 * ratingBar slots instead carry a TextInputLayout and two TextViews. label and input keep the same
 * types in both.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ReviewFormBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup rootView;
    public final TextView label;
    /**
     * View because variant 0 stores a Button here and variant 1 a TextInputLayout; icon and
     * ratingBar likewise change type with variant.
     */
    public final View btnSubmit;
    public final TextInputEditText input;
    public final View icon;
    public final View ratingBar;

    public ReviewFormBinding(@NonNull LinearLayout rootView, @NonNull TextView txtTitle,
                            @NonNull Button btnSubmit, @NonNull TextInputEditText etComment,
                            @NonNull AppCompatImageView imgUserImage, @NonNull RatingBar ratingBar) {
        this.variant = 0;
        this.rootView = rootView;
        this.label = txtTitle;
        this.btnSubmit = btnSubmit;
        this.input = etComment;
        this.icon = imgUserImage;
        this.ratingBar = ratingBar;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Each constructor fixes variant together with its root type, so this cast matches the
        // object built by either constructor.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    public ReviewFormBinding(@NonNull CardView rootView, @NonNull TextView txtTitle,
                            @NonNull TextInputEditText etComment, @NonNull TextInputLayout btnSubmit,
                            @NonNull TextView imgUserImage, @NonNull TextView ratingBar) {
        this.variant = 1;
        this.rootView = rootView;
        this.label = txtTitle;
        this.input = etComment;
        this.btnSubmit = btnSubmit;
        this.icon = imgUserImage;
        this.ratingBar = ratingBar;
    }
}
