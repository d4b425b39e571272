/*
 * Message builder that starts from ProtoMessage's default instance.
 */
package app.launcher;

public final class DefaultHandler
extends MessageBuilder
implements ProtoMessageOrBuilder {
    public DefaultHandler() {
        super(ProtoMessage.getDefaultInstance());
    }
}
