/*
 * Holds a root and one content view for a layout whose root is a CardView in variant 0 and a
 * ConstraintLayout otherwise; getRoot() casts container to match.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintCardBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup container;
    public final View contentView;

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (CardView) container;
            default:
                return (ConstraintLayout) container;
        }
    }

    /**
     * Arguments come in the order variant, content, root. Nothing checks that the root type
     * matches variant, so a mismatch shows up only as a ClassCastException in getRoot().
     */
    public ConstraintCardBinding(int variant, View layoutAmbassador, ViewGroup rootView) {
        this.variant = variant;
        this.container = rootView;
        this.contentView = layoutAmbassador;
    }
}
