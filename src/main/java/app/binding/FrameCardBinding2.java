/*
 * Keeps a FrameLayout root and three child views; variant decides whether getRoot() first casts
 * the root to CardView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class FrameCardBinding2 implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final FrameLayout container;
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    @NonNull
    @Override
    public View getRoot() {
        // CardView is a FrameLayout subclass, so the case 0 cast only checks the runtime type and
        // the same object is returned either way. With variant 0 and a plain FrameLayout root, it
        // throws ClassCastException.
        FrameLayout root = container;
        switch (variant) {
            case 0:
                root = (CardView) root;
                break;
            default:
                break;
        }
        return root;
    }

    /**
     * The three child views are stored in argument order, and variant comes last. None of them is
     * checked for null.
     */
    public FrameCardBinding2(FrameLayout rootView, View progressBar1, View progressBar2, View progressBar3,
                             int variant) {
        this.variant = variant;
        this.container = rootView;
        this.firstView = progressBar1;
        this.secondView = progressBar2;
        this.thirdView = progressBar3;
    }
}
