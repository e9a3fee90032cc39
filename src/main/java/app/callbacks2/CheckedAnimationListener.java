/*
 * Plays AppUtils.fadeAnimation() on a compound button whenever its checked state changes, in
 * either direction. Clicks are ignored.
 */
package app.callbacks2;

import android.view.View;
import android.widget.CompoundButton;
import app.util.AppUtils;

public final class CheckedAnimationListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A null button is skipped rather than dereferenced.
        if (compoundButton != null) {
            compoundButton.startAnimation(AppUtils.fadeAnimation());
        }
    }
}
