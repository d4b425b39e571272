package app.launcher;

/** A named record of some kind; TaggedRecord adds its version, time and tag. */
public abstract class BaseRecord {
    public final String name;
    public final int kind;

    public BaseRecord(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
