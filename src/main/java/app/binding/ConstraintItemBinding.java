/*
 * Holds a root and one content view, where variant 0 expects a ConstraintLayout root and any other
 * variant a CardView; getRoot() casts container to match.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintItemBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup container;
    public final View contentView;

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) container;
            default:
                return (CardView) container;
        }
    }

    /**
     * The caller supplies variant directly, and it decides the cast in getRoot(), so it must agree
     * with the actual class of rootView.
     */
    public ConstraintItemBinding(int variant, View imgItem, ViewGroup rootView) {
        this.variant = variant;
        this.container = rootView;
        this.contentView = imgItem;
    }
}
