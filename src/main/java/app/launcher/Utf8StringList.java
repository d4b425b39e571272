/*
 * List of strings whose elements may be stored as String, as a byte-string object or as a raw byte
 * array, with the byte forms decoded as UTF-8 on read. get writes the decoded String back into its
 * slot when the bytes are valid UTF-8, so later reads skip decoding. Every mutator calls
 * ensureMutable first, and changes to the size bump modCount.
 */
package app.launcher;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class Utf8StringList extends FreezableList implements RandomAccess, StringListView {
    static {
        new Utf8StringList((Object) null);
    }

    /**
     * Holds a mix of String, AbstractPrefsBase and byte[] elements; get, remove and set treat
     * anything else as byte[].
     */
    public final List list;

    public Utf8StringList() {
        this(10);
    }

    // Immutable, empty list
    public Utf8StringList(Object emptyMarker) {
        super(false);
        this.list = Collections.emptyList();
    }

    /**
     * Takes the given list as its backing store without copying, so changes made to it from
     * outside show through this list.
     */
    public Utf8StringList(ArrayList<Object> elements) {
        super(true);
        this.list = elements;
    }

    public Utf8StringList(int capacity) {
        super(true);
        this.list = new ArrayList(capacity);
    }

    @Override
    public final CopyableList mutableCopyWithCapacity(int capacity) {
        // A capacity below the current size throws: for example, size 3 with capacity 2 is
        // rejected, while 3 or more copies every element as stored, without decoding.
        if (capacity < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList arrayList = new ArrayList(capacity);
        arrayList.addAll(this.list);
        return new Utf8StringList((ArrayList<Object>) arrayList);
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final List asList() {
        // The view is of the raw elements, so it may hold byte forms rather than strings.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public final String get(int i) {
        String decoded;
        List list = this.list;
        Object element = list.get(i);
        if (element instanceof String) {
            return (String) element;
        }
        if (element instanceof AbstractPrefsBase) {
            AbstractPrefsBase bytes = (AbstractPrefsBase) element;
            Charset charset = Encodings.UTF_8;
            if (bytes.size() == 0) {
                decoded = "";
            } else {
                decoded = bytes.toString(charset);
            }
            // Only valid UTF-8 is cached; invalid bytes are decoded again on every call.
            if (bytes.isValidUtf8()) {
                // This in-place write skips ensureMutable and modCount, so caching is not treated
                // as a modification.
                list.set(i, decoded);
                return decoded;
            }
            return decoded;
        }
        byte[] rawBytes = (byte[]) element;
        String str = new String(rawBytes, Encodings.UTF_8);
        // Only cache the decoded string when the bytes are valid UTF-8
        if (Utf8Checker.isValid(rawBytes, 0, rawBytes.length)) {
            list.set(i, str);
        }
        return str;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        Object removed = this.list.remove(i);
        this.modCount++;
        // The removed element is returned decoded; since it has left the list, nothing is cached.
        if (removed instanceof String) {
            return (String) removed;
        }
        if (removed instanceof AbstractPrefsBase) {
            AbstractPrefsBase bytes = (AbstractPrefsBase) removed;
            Charset charset = Encodings.UTF_8;
            if (bytes.size() == 0) {
                return "";
            }
            return bytes.toString(charset);
        }
        byte[] rawBytes = (byte[]) removed;
        return new String(rawBytes, Encodings.UTF_8);
    }

    @Override
    public final Object set(int i, Object obj) {
        // Non-String values throw ClassCastException before the mutability check.
        String str = (String) obj;
        ensureMutable();
        Object previous = this.list.set(i, str);
        if (previous instanceof String) {
            return (String) previous;
        }
        if (previous instanceof AbstractPrefsBase) {
            AbstractPrefsBase bytes = (AbstractPrefsBase) previous;
            Charset charset = Encodings.UTF_8;
            if (bytes.size() == 0) {
                return "";
            }
            return bytes.toString(charset);
        }
        byte[] rawBytes = (byte[]) previous;
        return new String(rawBytes, Encodings.UTF_8);
    }

    @Override
    public final StringListView getUnmodifiableView() {
        // A frozen list cannot change, so it serves as its own read-only view.
        if (this.isMutable) {
            return new UnmodifiableStringList(this);
        }
        return this;
    }

    @Override
    public final void add(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        ensureMutable();
        if (collection instanceof StringListView) {
            // Another string list is unwrapped to its raw elements, so byte forms are copied as
            // they are instead of being decoded one by one.
            collection = ((StringListView) collection).asList();
        }
        boolean addAll = this.list.addAll(i, collection);
        this.modCount++;
        return addAll;
    }

    @Override
    public final void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final void addByteString(AbstractPrefsBase bytes) {
        ensureMutable();
        this.list.add(bytes);
        this.modCount++;
    }
}
