/*
 * Three constants declared in the order PreEnter, Visible, PostExit, so their ordinals run from 0
 * to 2.
 */
package ui.animation;

public enum EnterExitState {
    PreEnter,
    Visible,
    PostExit
}
