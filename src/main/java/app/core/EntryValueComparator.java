package app.core;

import java.util.Comparator;
import java.util.Map;

// Comparator used to sort map entries in increasing order of value.
public final class EntryValueComparator
    implements Comparator
{
    @Override
    public int compare(Object arg1, Object arg2)
    {
        Map.Entry entry1 = (Map.Entry) arg1;
        Map.Entry entry2 = (Map.Entry) arg2;

        // Both entry values must be Long. Any other type throws ClassCastException, and a null
        // value throws NullPointerException.
        return ((Long) entry1.getValue()).compareTo((Long) entry2.getValue());
    }

}
