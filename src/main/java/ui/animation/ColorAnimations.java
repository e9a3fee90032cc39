/*
 * Animates a color in a composition by remembering a vector converter for it and passing the color
 * to the generic value animation under the label ColorAnimation.
 */
package ui.animation;

import animation.AnimationCore;
import animation.AnimationSpec;
import animation.AnimationState;
import animation.VectorConverter;
import graphics.ColorVector;
import runtime.ComposeHelpers;
import runtime.Composer;
import vector.AnimationVector;

public final class ColorAnimations {
    static {
        androidx.activity.t_2.d0(0.0F, null, 7);
    }

    public static final AnimationState rememberColorAnimation(long color, AnimationSpec animSpec, Composer composer, int changedFlags) {
        composer.startGroup(-1942442407);
        ComposeHelpers.Key key = ComposeHelpers.KEY;
        // The changed flags are shifted and masked into the form the animation call expects. With
        // changedFlags 0, dirty is 0x40, shifted is 0x1000, and the flags passed on come to 0x240.
        int dirty = changedFlags << 3 & 0x1c00 | (changedFlags & 0xe | 0x40);
        composer.startGroup(-451899108);
        AnimationVector value = ColorVector.fromColor(color);
        composer.startGroup(1157296644);
        boolean changed = composer.changed(value);
        Object rememberedValue = composer.rememberedValue();
        // The converter is rebuilt only when the color vector changed or nothing has been
        // remembered yet, so recompositions with the same color reuse it.
        if (changed || rememberedValue == Composer.Empty.value) {
            rememberedValue = (VectorConverter) ColorConverters.VECTOR_CONVERTER.invoke(ColorVector.fromColor(color));
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endGroup();
        VectorConverter vectorConverter = (VectorConverter) rememberedValue;
        int shifted = dirty << 6;
        AnimationState animateValue = AnimationCore.animateValue(new ColorVector(color), vectorConverter, animSpec, null, "ColorAnimation", null, composer,
                shifted & 0x70000 | (dirty & 0xe | 0x240 | 0xe000 & shifted), 8);
        // These two calls close the outer groups, matching the three starts together with the
        // inner end above.
        composer.endGroup();
        composer.endGroup();
        return animateValue;
    }
}
