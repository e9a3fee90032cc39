/*
 * Declares a no-argument inject() that takes no target and returns nothing.
 */
package app.callbacks2;

public interface NoArgInjector {
    void inject();
}
