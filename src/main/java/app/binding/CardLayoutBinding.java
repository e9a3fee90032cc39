package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import y5.a_2;

public final class CardLayoutBinding implements a_2 {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup rootView;
    public final View cardImage;
    public final View layoutCard;

    @NonNull
    @Override
    public View getRoot() {
        // Variant 0 needs a LinearLayout root and any other value a CardView. The constructor
        // doesn't check, so a mismatch throws ClassCastException only when the root is requested.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    public CardLayoutBinding(ViewGroup rootView, View cardImage, View layoutCard, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.layoutCard = layoutCard;
    }
}
