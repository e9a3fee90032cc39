package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import y5.a_2;

public final class ConstraintItemBinding implements a_2 {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup rootView;
    public final View imgItem;

    @NonNull
    @Override
    public View getRoot() {
        // This mapping is the reverse of ConstraintCardBinding's: variant 0 needs a
        // ConstraintLayout root and other values a CardView. A mismatch throws ClassCastException
        // here.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    public ConstraintItemBinding(int variant, View imgItem, ViewGroup rootView) {
        this.variant = variant;
        this.rootView = rootView;
        this.imgItem = imgItem;
    }
}
