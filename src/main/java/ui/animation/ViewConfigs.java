package ui.animation;

import android.view.ViewConfiguration;

/**
 * The friction is read once when the class loads and never refreshed.
 */
public final class ViewConfigs {
    /**
     * The system scroll friction, used for fling decay.
     */
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
}
