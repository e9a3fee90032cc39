/*
 * Holds a fixed Scope given at construction and returns it from getScope.
 */
package ui.animation;

public final class DelegatingScope extends ScopeHolder {
    public final Scope scope;

    public DelegatingScope(Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Scope getScope() {
        return scope;
    }
}
