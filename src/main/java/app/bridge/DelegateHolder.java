/*
 * Abstract base that keeps a producer of T in one public final field for subclasses.
 */
package app.bridge;

import lambdas.Producer;

public abstract class DelegateHolder<T> {
    public final Producer<T> value;

    public DelegateHolder(Producer<T> producer) {
        this.value = producer;
    }

    public DelegateHolder() {
        throw null;
    }
}
