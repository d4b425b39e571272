/*
 * An abstract object get/put accessor keyed by a long offset, with one shared plain implementation
 * and one shared volatile implementation.
 */
package app.launcher;

abstract public class MemoryAccessor {
    public static final PlainMemoryAccessor plainAccessor = new PlainMemoryAccessor();
    public static final VolatileMemoryAccessor volatileAccessor = new VolatileMemoryAccessor();

    abstract public void getObject(long j, Object obj);

    abstract public void putObject(long j, Object obj, Object obj2);
}
