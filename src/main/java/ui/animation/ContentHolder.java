/*
 * Holds a fixed Scope given at construction and returns it from getScope.
 */
package ui.animation;

public final class ContentHolder extends ContentScopeHolder {
    public final Scope scope;

    public ContentHolder(Scope scope) {
        this.scope = scope;
    }

    @Override
    public final Scope getScope() {
        return scope;
    }
}
