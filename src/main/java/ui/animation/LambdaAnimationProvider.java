/*
 * A provider that stores an enabled flag and builds each spec by wrapping the initial and target
 * longs as DensityValue objects and passing them to a two-argument function.
 */
package ui.animation;

import animation.FiniteAnimationSpec;
import kotlin.jvm.functions.Function2;
import ui.density.DensityValue;

public final class LambdaAnimationProvider implements AnimationSpecProvider {
    public final boolean enabled;

    public final Function2<DensityValue, DensityValue, FiniteAnimationSpec<DensityValue>> specFactory;

    public LambdaAnimationProvider(boolean enabled, Function2<? super DensityValue, ? super DensityValue, ? extends FiniteAnimationSpec<DensityValue>> innerProvider) {
        // The unchecked cast drops the wildcards. The field is only invoked with DensityValue
        // arguments, and its result is returned as is.
        specFactory = (Function2<DensityValue, DensityValue, FiniteAnimationSpec<DensityValue>>) (Function2) innerProvider;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final FiniteAnimationSpec<DensityValue> createSpec(long initialValue, long targetValue) {
        return specFactory.invoke(new DensityValue(initialValue), new DensityValue(targetValue));
    }
}
