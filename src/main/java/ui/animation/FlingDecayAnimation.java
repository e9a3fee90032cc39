/*
 * A fling decay spec that derives positions, velocities, the target and the duration from the
 * start velocity, using a DecayCurve built from the system scroll friction. Each method resamples
 * the curve from its arguments, so the spec keeps no per-fling state and reset has nothing to do.
 */
package ui.animation;

import animation.DecayAnimationSpec;
import ui.density.DensityScale;

public final class FlingDecayAnimation implements DecayAnimationSpec {
    public final DecayCurve decay;

    public FlingDecayAnimation(DensityScale density) {
        decay = new DecayCurve(ViewConfigs.SCROLL_FRICTION, density);
    }

    @Override
    public final float getValueFromNanos(float initialValue, float initialVelocity, long playTimeNanos) {
        long playTime = playTimeNanos / 1000000L;
        DecayCurve.FlingInfo info = decay.sample(initialVelocity);
        long duration = info.duration;
        float playTimeRatio;
        // A duration of zero or less sets the ratio to 1, which avoids a division by zero. For
        // example, 250 ms into a 500 ms fling gives 0.5.
        if (duration <= 0) {
            playTimeRatio = 1.0f;
        } else {
            playTimeRatio = (float) playTime / duration;
        }
        Easing.Sample sample = Easing.sample(playTimeRatio);
        return Math.signum(info.velocity) * info.distance * sample.value + initialValue;
    }

    @Override
    public final float getVelocityFromNanos(
            float initialVelocity,
            long playTimeNanos
    ) {
        long playTime = playTimeNanos / 1000000L;
        DecayCurve.FlingInfo info = decay.sample(initialVelocity);
        long duration = info.duration;
        float playTimeRatio;
        if (duration <= 0) {
            playTimeRatio = 1.0f;
        } else {
            playTimeRatio = (float) playTime / duration;
        }
        Easing.Sample sample = Easing.sample(playTimeRatio);
        // The derivative times the distance, divided by the duration in milliseconds, gives units
        // per millisecond. The factor 1000 turns that into units per second.
        return Math.signum(info.velocity) * sample.derivative * info.distance / duration * 1000.0f;
    }

    @Override
    public final float getTargetValue(float initialValue, float initialVelocity) {
        DecayCurve decay = this.decay;
        double rate = decay.duration(initialVelocity);
        double deceleration = FlingConstants.DECELERATION_RATE;
        double physical = decay.friction * decay.physicalCoefficient;
        // With the deceleration exponent D near 2.358, the factor D/(D-1) is about 1.736.
        float distance = (float) (Math.exp(deceleration / (deceleration - 1.0) * rate) * physical);
        return Math.signum(initialVelocity) * distance + initialValue;
    }

    @Override
    public final long getDurationNanos(float initialVelocity) {
        // The exponential gives seconds, which are scaled to milliseconds, truncated by the long
        // cast, then converted to nanoseconds.
        return (long) (Math.exp(decay.duration(initialVelocity) / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0d) * 1000000L;
    }

    @Override
    public final void reset() {
    }
}
