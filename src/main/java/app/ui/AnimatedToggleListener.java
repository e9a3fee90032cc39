/*
 * Plays the toggle animation from AppUtils on a compound button whenever its checked state
 * changes. A null button is skipped, and clicks do nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.widget.CompoundButton;

import app.util.AppUtils;

public final class AnimatedToggleListener implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        if (buttonView != null) {
            Animation anim = AppUtils.createToggleAnimation();
            buttonView.startAnimation(anim);
        }
    }

    @Override
    public final void onClick(View v) {
    }

}
