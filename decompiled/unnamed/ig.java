/*
 * Map built on nk2 that adds lazily created view objects and bulk helpers. entrySet, keySet and
 * values each build their view on first call and cache it in h, i or j, so repeated calls return
 * the same object. i and j give contains-all and remove-all over keys, and putAll grows the e and
 * f arrays once before inserting entries one by one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ig extends nk2 implements Map {
    public dg h;
    public fg i;
    public hg j;

    public ig(int capacity) {
        super(capacity);
    }

    @Override
    public final Set entrySet() {
        dg entrySetView = this.h;
        if (entrySetView == null) {
            entrySetView = new dg(this, (byte) 0);
            this.h = entrySetView;
        }
        return entrySetView;
    }

    /**
     * True when every element is a key; an empty collection returns true, and the first missing
     * key ends the scan.
     */
    public final boolean i(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes each element as a key and reports whether size g changed; duplicate or absent
     * elements leave g as it is.
     */
    public final boolean j(Collection collection) {
        int oldSize = this.g;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return oldSize != this.g;
    }

    @Override
    public final Set keySet() {
        fg keySetView = this.i;
        if (keySetView == null) {
            keySetView = new fg(this);
            this.i = keySetView;
        }
        return keySetView;
    }

    @Override
    public final void putAll(Map map) {
        int oldSize = this.g;
        // newSize counts every incoming entry, even keys already present: 3 entries plus a 5-entry
        // map gives 8, so a shorter e grows to 8 and f to 16.
        int newSize = map.size() + oldSize;
        int sizeCheck = this.g;
        int[] hashes = this.e;
        // grow the backing arrays once before copying the entries
        if (hashes.length < newSize) {
            this.e = Arrays.copyOf(hashes, newSize);
            f = Arrays.copyOf(f, newSize << 1);
        }
        if (this.g != sizeCheck) {
            throw new ConcurrentModificationException();
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        hg valuesView = this.j;
        if (valuesView == null) {
            valuesView = new hg(this);
            this.j = valuesView;
        }
        return valuesView;
    }
}
