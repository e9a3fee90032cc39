package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import y5.a_2;

/**
 * Variant 0 requires rootView to be a CardView. Other variants accept any FrameLayout.
 */
public final class FrameCardBinding2 implements a_2 {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final FrameLayout rootView;
    public final View progressBar1;
    public final View progressBar2;
    public final View progressBar3;

    @NonNull
    @Override
    public View getRoot() {
        FrameLayout root = rootView;
        switch (variant) {
            case 0:
                // This cast only checks the type. For variant 0 with a plain FrameLayout root it
                // throws ClassCastException; other variants return rootView unchecked.
                root = (CardView) root;
                break;
            default:
                break;
        }
        return root;
    }

    public FrameCardBinding2(FrameLayout rootView, View progressBar1, View progressBar2, View progressBar3,
                             int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
    }
}
