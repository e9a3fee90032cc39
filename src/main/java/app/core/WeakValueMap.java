/*
 * Maps keys to values held through KeyedWeakReference objects that are all registered with one
 * queue. Nearly every operation first calls evictExpired, which drains the queue and deletes the
 * entries whose references it hands back. Size and key lookups therefore reflect a collected value
 * only after its reference has been queued.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Map that holds its values through references and drops the entries whose 
// values have been collected.
public final class WeakValueMap <K, V> extends AbstractMap <K, V>
{
    /**
     * Each reference stores its key, so a reference handed back by the queue can be traced to its
     * map entry.
     */
    public final HashMap <K, KeyedWeakReference<K, V>> entries = new HashMap();
    public final KeyedReferenceQueue <K, V> refQueue = new KeyedReferenceQueue();

    @Override
    public V get(Object key)
    {
        evictExpired();
        KeyedWeakReference <K, V> entry = entries.get(key);
        // A null result means either that there is no entry or that the value was collected but
        // not yet evicted.
        return (entry != null ? entry.get() : null);
    }

    @Override
    public V put(K key, V value)
    {
        evictExpired();
        KeyedWeakReference <K, V> entry = 
            entries.put(key, new KeyedWeakReference(key, value, refQueue));
        return (entry != null ? entry.get() : null); 
    }

    @Override
    public V remove(Object key)
    {
        evictExpired();
        KeyedWeakReference <K, V> entry = entries.remove(key);
        return (entry != null ? entry.get() : null);
    }

    public void evictExpired()
    {
        HashMap <K, KeyedWeakReference<K, V>> entries = this.entries;
        KeyedReferenceQueue <K, V> refQueue = this.refQueue;

        KeyedWeakReference <K, V> entry;

        while ((entry = refQueue.pollReference()) != null)
            if (entries.get(entry.key) == entry)
                entries.remove(entry.key);
    }

    @Override
    public void clear()
    {
        entries.clear();
        while (refQueue.pollReference() != null);
    }

    @Override
    public boolean containsKey(Object key)
    {
        evictExpired();
        return entries.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value)
    {
        evictExpired();

        for (KeyedWeakReference <K, V> entry : entries.values())
        {
            // equals is called on the argument, so a null value throws NullPointerException.
            if (value.equals(entry.get()))
                return true;
        }

        return false;
    }

    @Override
    public Set <Map.Entry<K, V>> entrySet()
    {
        evictExpired();
        // Entry views, values, equality, hashing and the text form all throw, though each evicts
        // first.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object object)
    {
        evictExpired();
        throw new UnsupportedOperationException();
    }

    @Override
    public int hashCode()
    {
        evictExpired();
        throw new UnsupportedOperationException();
    }

    @Override
    public Set <K> keySet()
    {
        evictExpired();
        // Returns the inner HashMap's live key view, which can still hold keys whose values were
        // collected but not yet queued.
        return entries.keySet();
    }

    @Override
    public int size()
    {
        evictExpired();
        return entries.size();
    }

    @Override
    public String toString()
    {
        evictExpired();
        throw new UnsupportedOperationException();
    }

    @Override
    public Collection <V> values()
    {
        evictExpired();
        throw new UnsupportedOperationException();
    }

}
