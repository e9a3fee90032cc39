/*
 * Declares a parameterless inject() with no target argument or return value.
 */
package app.callbacks2;

public interface CallbackInjector {
    void inject();
}
