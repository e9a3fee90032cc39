/*
 * Resolver that is also scoped and, unless overridden, reports the shared default policy.
 */
package app.bridge;

import jobs.Policy;

import scope.Scoped;

public interface PolicyHolder extends Resolver, Scoped {
    default Policy getPolicy() {
        return Policies.defaultPolicy;
    }
}
