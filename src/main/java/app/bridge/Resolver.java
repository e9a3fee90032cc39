/*
 * Single-method lookup that maps a key to an object.
 */
package app.bridge;

public interface Resolver {
    Object resolve(Key key);
}
