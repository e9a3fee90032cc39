/*
 * Wraps a card-style layout as variant 0 (LinearLayout root) or variant 1 (CardView root), with
 * two child views kept as plain Views. inflate() inflates one layout and optionally attaches it to
 * the parent. It then looks up two required children by id and builds variant 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroren.daali.R;

public final class CardLayoutBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup container;
    public final View firstView;
    public final View secondView;

    @NonNull
    @Override
    public View getRoot() {
        // Any variant other than 0 is cast to CardView, so the variant passed to the constructor
        // must match the actual root type.
        switch (variant) {
            case 0:
                return (LinearLayout) container;
            default:
                return (CardView) container;
        }
    }

    /**
     * Nothing is checked here: the caller chooses variant and must pass a root of the type
     * getRoot() expects for it.
     */
    public CardLayoutBinding(ViewGroup rootView, View cardImage, View layoutCard, int variant) {
        this.variant = variant;
        this.container = rootView;
        this.firstView = cardImage;
        this.secondView = layoutCard;
    }

    /**
     * Inflates adapter_review_us_item (the review-us card of TransactionListAdapter, view type 13)
     * as variant 1, so the root must be a CardView.
     */
    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Inflated with false so the new root is returned instead of the parent, and attaching is
        // done by hand below. When attachToParent is true, parent must be non-null despite the
        // @Nullable mark, or addView throws.
        View root = inflater.inflate(R.layout.adapter_review_us_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id tracks the current lookup, so the failure message names whichever of firstView or
        // secondView was missing first.
        int id = R.id.firstView;
        View firstView = ViewBindings.findChildViewById(root, id);
        if (firstView != null) {
            id = R.id.secondView;
            View secondView = ViewBindings.findChildViewById(root, id);
            if (secondView != null) {
                return new CardLayoutBinding((CardView) root, firstView, secondView, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
