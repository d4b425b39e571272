package app.launcher;

public final class DefaultMessage extends GeneratedMessage implements ProtoMessageOrBuilder {
    public DefaultMessage() {
        // getUnknownFields casts unknownFields back to UnknownFieldSetFactory, which this
        // constructor guarantees.
        super(UnknownFieldSetFactory.getInstance());
    }
    /**
     * The argument is ignored.
     */
    public DefaultMessage(int i) {
        this();
    }
    public final UnknownFieldSet getUnknownFields() {
        return ((UnknownFieldSetFactory) unknownFields).unknownFieldSet();
    }
}
