/*
 * Offers two factories that share one class. inflate() builds variant 1 from the loading layout, a
 * LinearLayout holding a progress bar. bind() builds variant 0 from an existing
 * CollapsingToolbarLayout holding a title. contentView stores the progress bar or the title to
 * match, and getRoot() casts container back based on variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obroren.daali.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoadingBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ViewGroup container;
    public final View contentView;

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent) {
        // parent supplies only layout params; the root is never attached here, so the caller must
        // add it, and parent may be null.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
        if (progressBar == null) {
            // Only one id is checked, so the message names it directly.
            throw new NullPointerException("Missing required view with ID: "
                    + root.getResources().getResourceName(R.id.progressBar));
        }
        return new LoadingBinding(1, progressBar, (LinearLayout) root);
    }

    @NonNull
    @Override
    public View getRoot() {
        switch (variant) {
            case 0:
                return (CollapsingToolbarLayout) container;
            default:
                return (LinearLayout) container;
        }
    }

    public LoadingBinding(int variant, View contentView, ViewGroup rootView) {
        this.variant = variant;
        this.container = rootView;
        this.contentView = contentView;
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View view) {
        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.txtTitle));
        }
        // A view that is not a CollapsingToolbarLayout throws ClassCastException here, after the
        // title lookup has already succeeded.
        return new LoadingBinding(0, txtTitle, (CollapsingToolbarLayout) view);
    }
}
