package ui.animation;

import animation.FiniteAnimationSpec;
import ui.density.DensityValue;

/**
 * Creates an animation spec between an initial and a target value.
 */
public interface AnimationSpecProvider {
    public boolean isEnabled();

    /**
     * Both values are raw longs; LambdaAnimationProvider wraps each one in a DensityValue.
     */
    FiniteAnimationSpec<DensityValue> createSpec(long initialValue, long targetValue);
}
