/*
 * Declares a single int-returning count method for implementers to supply.
 */
package app.core;

public interface Countable
{
    public int count();

}
