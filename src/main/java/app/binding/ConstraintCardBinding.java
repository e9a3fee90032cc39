package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import y5.a_2;

public final class ConstraintCardBinding implements a_2 {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup rootView;
    public final View layoutAmbassador;

    @NonNull
    @Override
    public View getRoot() {
        // Variant 0 needs a CardView root and any other value a ConstraintLayout. The constructor
        // doesn't check, so a mismatch surfaces as ClassCastException here.
        switch (variant) {
            case 0:
                return (CardView) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public ConstraintCardBinding(int variant, View layoutAmbassador, ViewGroup rootView) {
        this.variant = variant;
        this.rootView = rootView;
        this.layoutAmbassador = layoutAmbassador;
    }
}
