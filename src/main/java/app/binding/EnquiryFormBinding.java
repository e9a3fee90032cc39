/*
 * Holds a form-like set of views in up to four root shapes chosen by variant: 0 and 1 use a
 * CardView, 2 a LinearLayout, and any other value a CoordinatorLayout. The six-argument
 * constructor leaves variant and field types to the caller. The typed constructor fixes variant 1
 * with a button, text input, input layout and title. button and editMessage are Object, so the
 * accessors below hand them out raw or cast.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class EnquiryFormBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup container;
    public final Object button;
    /**
     * Object so that different variants can store different widget types here; readers cast on
     * use.
     */
    public final Object editMessage;
    public final View label;
    public final View inputLayout;

    /**
     * Generic constructor whose argument order differs from the typed one: textTitle comes before
     * inputLayout here and after it there, so match arguments by name, not position.
     */
    public EnquiryFormBinding(ViewGroup rootView, Object btnSubmit, Object editMessage, View textTitle,
                              View inputLayout, int variant) {
        this.variant = variant;
        this.container = rootView;
        this.button = btnSubmit;
        this.editMessage = editMessage;
        this.label = textTitle;
        this.inputLayout = inputLayout;
    }

    public CardView getCardRoot() {
        // Both branches cast to CardView, so this succeeds only when the root really is a
        // CardView, whatever the variant. getRoot() calls it just for variants 0 and 1.
        switch (variant) {
            case 0:
                return (CardView) container;
            default:
                return (CardView) container;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        // For example, variant 2 returns the container as a LinearLayout, while variant 5 falls to
        // default and is cast to CoordinatorLayout.
        switch (variant) {
            case 0:
                return getCardRoot();
            case 1:
                return getCardRoot();
            case 2:
                return (LinearLayout) container;
            default:
                return (CoordinatorLayout) container;
        }
    }

    public EnquiryFormBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
                             @NonNull TextInputEditText editMessage, @NonNull TextInputLayout inputLayout,
                             @NonNull TextView textTitle) {
        this.variant = 1;
        this.container = rootView;
        this.button = btnSubmit;
        this.editMessage = editMessage;
        this.inputLayout = inputLayout;
        this.label = textTitle;
    }

    /** The review row (ReviewAdapter, variant 0) passes its rating bar in the editMessage slot. */
    public Object getTextInput() {
        return editMessage;
    }

    /** The phone verification dialog (VerifyPhoneDialog, variant 1) reads its code field as edtOTPKey. */
    public TextInputEditText getEdtOTPKey() {
        // Unchecked cast: throws ClassCastException if editMessage holds anything other than a
        // TextInputEditText.
        return (TextInputEditText) editMessage;
    }
}
