/*
 * Holds either a card with a title and refresh button (variant 1) or a swipe-refresh list (variant
 * 0). The two children are stored as plain Views so both shapes fit the same fields.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshListBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup rootView;
    public final View textView;
    public final View buttonView;

    public RefreshListBinding(@NonNull Button btnRefresh, @NonNull TextView textTitle,
                              @NonNull CardView rootView) {
        this.variant = 1;
        this.rootView = rootView;
        this.textView = textTitle;
        this.buttonView = btnRefresh;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Variant 0 is rooted at a SwipeRefreshLayout, and every other value is cast to CardView.
        // Each constructor sets variant to match the root it stores.
        switch (variant) {
            case 0:
                return (SwipeRefreshLayout) rootView;
            default:
                return (CardView) rootView;
        }
    }

    /**
     * In variant 0, buttonView receives a RecyclerView and textView a SwipeRefreshLayout, so these
     * fields cannot be cast by their names without checking variant.
     */
    public RefreshListBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView btnRefresh,
                              @NonNull SwipeRefreshLayout textTitle) {
        this.variant = 0;
        this.rootView = rootView;
        this.buttonView = btnRefresh;
        this.textView = textTitle;
    }
}
