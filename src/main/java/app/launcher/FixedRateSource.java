/*
 * Message builder that starts from FixedRateMessage's default instance and ignores its int
 * argument.
 */
package app.launcher;

public final class FixedRateSource extends MessageBuilder implements ProtoMessageOrBuilder {
    public FixedRateSource(int i) {
        super(FixedRateMessage.getDefaultInstance());
    }
}
