/*
 * Holds the exponent ln(0.78)/ln(0.9), about 2.358, which fling decay uses.
 */
package ui.animation;

public final class FlingConstants {
    public static final float DECELERATION_RATE;

    static {
        double log = Math.log(0.78d) / Math.log(0.9d);
        DECELERATION_RATE = (float) log;
    }
}
