/*
 * Holds one mutable int count with value semantics: two instances are equal exactly when their
 * counts match, the hash code is the count's own hash, and toString prints DeltaCounter(count=N).
 */
package app.counter;



public final class DeltaCounter {
    public int count;

    public DeltaCounter() {
        this(0);
    }

    public DeltaCounter(int i) {
        this.count = 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("DeltaCounter(count=").append(this.count).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeltaCounter)) {
            return false;
        }
        return this.count == ((DeltaCounter) obj).count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.count);
    }
}
