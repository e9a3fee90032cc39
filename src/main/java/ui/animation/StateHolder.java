/*
 * Holds a MutableState, created once per holder, whose initial value is a DensityValue of 0.
 */
package ui.animation;

import animation.TransitionState;
import runtime.MutableState;
import ui.density.DensityValue;

public final class StateHolder implements State {

    public final MutableState state;

    public StateHolder(TransitionState<EnterExitState> transitionState) {
        state = kotlinx.coroutines.sync.f_2.M(new DensityValue(0L));
    }
}
