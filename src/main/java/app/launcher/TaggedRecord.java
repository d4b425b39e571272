/*
 * Immutable record that adds a version, a millisecond timestamp and a tag to a base record's name
 * and kind.
 */
package app.launcher;

public final class TaggedRecord extends BaseRecord {
    public final int version;
    public final long timestampMillis;
    public final String tag;

    public TaggedRecord(int kind, int version, long timestampMillis, String name, String tag) {
        // The base takes name before kind, the reverse of this constructor's order.
        super(name, kind);
        this.version = version;
        this.timestampMillis = timestampMillis;
        this.tag = tag;
    }
}
