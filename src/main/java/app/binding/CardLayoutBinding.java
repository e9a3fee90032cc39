package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class CardLayoutBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup container;
    public final View firstView;
    public final View secondView;

    @NonNull
    @Override
    public View getRoot() {
        // Variant 0 needs a LinearLayout root and any other value a CardView. The constructor
        // doesn't check, so a mismatch throws ClassCastException only when the root is requested.
        switch (variant) {
            case 0:
                return (LinearLayout) container;
            default:
                return (CardView) container;
        }
    }

    public CardLayoutBinding(ViewGroup rootView, View cardImage, View layoutCard, int variant) {
        this.variant = variant;
        this.container = rootView;
        this.firstView = cardImage;
        this.secondView = layoutCard;
    }
}
