/*
 * Chain link with one method that is handed a resolver.
 */
package app.bridge;

import chain.Chain;

public interface ResultCallback extends Chain.Link {
    void onResult(Resolver resolver);
}
