/*
 * Builds read-only sets and maps from a handful of arguments. zzb picks by count: no arguments
 * give the empty set, one gives a singleton, three go through the three-argument zza, and the rest
 * fill a new set sized to the count. The map overloads take 2 or 6 key-value pairs. newSet and
 * newMap choose array-backed collections up to 256 entries and hash-based ones above, and every
 * result is wrapped as unmodifiable.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class zze {

    // Small sets use the array-backed support class, larger ones a HashSet
    private static Set newSet(int size, boolean flag) {
        // At 257 entries and up, a HashSet with load factor 1.0 is used, which grows only when its
        // entries exceed its table size.
        return size <= 256 ? new ArraySet(size) : new HashSet<Object>(size, 1.0f);
    }

    // Small maps use the array-backed support class, larger ones a HashMap
    private static Map newMap(int size, boolean flag) {
        return size <= 256 ? new ArrayMap(size) : new HashMap<Object, Object>(size, 1.0f);
    }

    public static Set zzb(Object... elements) {
        switch (elements.length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements[0]);
            case 2:
                Set newSetWithCapacity = newSet(2, false);
                // Duplicates collapse: zzb("a", "a") returns a one-element set.
                newSetWithCapacity.add(elements[0]);
                newSetWithCapacity.add(elements[1]);
                return Collections.unmodifiableSet(newSetWithCapacity);
            case 3:
                return zza(elements[0], elements[1], elements[2]);
            case 4:
                newSetWithCapacity = newSet(4, false);
                newSetWithCapacity.add(elements[0]);
                newSetWithCapacity.add(elements[1]);
                newSetWithCapacity.add(elements[2]);
                newSetWithCapacity.add(elements[3]);
                return Collections.unmodifiableSet(newSetWithCapacity);
            default:
                // This covers five or more elements: for example, 300 go into a HashSet and 10
                // into an ArraySet.
                Set largeSet = newSet(elements.length, false);
                Collections.addAll(largeSet, elements);
                return Collections.unmodifiableSet(largeSet);
        }
    }

    public static Set zza(Object first, Object second, Object third) {
        Set newSetWithCapacity = newSet(3, false);
        newSetWithCapacity.add(first);
        newSetWithCapacity.add(second);
        newSetWithCapacity.add(third);
        return Collections.unmodifiableSet(newSetWithCapacity);
    }

    public static Map zza(Object key1, Object value1, Object key2, Object value2) {
        Map newMapWithCapacity = newMap(2, false);
        // A repeated key keeps the later value: zza(k, 1, k, 2) maps k to 2 in a one-entry map.
        newMapWithCapacity.put(key1, value1);
        newMapWithCapacity.put(key2, value2);
        return Collections.unmodifiableMap(newMapWithCapacity);
    }

    public static Map zza(Object key1, Object value1, Object key2, Object value2, Object key3, Object value3, Object key4, Object value4, Object key5, Object value5, Object key6, Object value6) {
        Map newMapWithCapacity = newMap(6, false);
        newMapWithCapacity.put(key1, value1);
        newMapWithCapacity.put(key2, value2);
        newMapWithCapacity.put(key3, value3);
        newMapWithCapacity.put(key4, value4);
        newMapWithCapacity.put(key5, value5);
        newMapWithCapacity.put(key6, value6);
        return Collections.unmodifiableMap(newMapWithCapacity);
    }
}
