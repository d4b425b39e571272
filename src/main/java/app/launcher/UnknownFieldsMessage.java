/*
 * Message backed by the shared UnknownFieldSetFactory instance; getUnknownFields unwraps the
 * inherited unknownFields through that factory, and the int constructor ignores its argument.
 */
package app.launcher;

public final class UnknownFieldsMessage extends GeneratedMessage implements ProtoMessageOrBuilder {
    public UnknownFieldsMessage() {
        super(UnknownFieldSetFactory.getInstance());
    }
    public UnknownFieldsMessage(int i) {
        this();
    }
    public final UnknownFieldSet getUnknownFields() {
        return ((UnknownFieldSetFactory) unknownFields).unknownFieldSet();
    }
}
