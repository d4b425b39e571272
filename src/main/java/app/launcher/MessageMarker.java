/*
 * Declares a message type with a flags field and two string fields. One shared default instance is
 * registered with ProtoMessageBase when the class loads, and runtime requests are answered through
 * dispatch.
 */
package app.launcher;

public final class MessageMarker extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final MessageMarker DEFAULT_INSTANCE;
    private int flags;
    private String label_ = "";
    private String summary_ = "";

    static {
        MessageMarker messageMarker = new MessageMarker();
        DEFAULT_INSTANCE = messageMarker;
        ProtoMessageBase.registerDefaultInstance(MessageMarker.class, messageMarker);
    }

    public static MessageMarker getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the message runtime's requests by operation index.
    @Override
    public final Object dispatch(int i) {
        byte b;
        // The index is shifted by one. 1 returns Byte 1, 3 returns schema info built on the
        // default instance, 4 a new instance, 5 a builder and 6 the shared default; 2 and any
        // other value return null.
        switch (i - 1) {
            case 0:
                b = 1;
                return Byte.valueOf(b);
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = {"", "", ""};
                MessageMarker messageMarker = DEFAULT_INSTANCE;
                return new ProtoInfo(messageMarker, "", objects);
            case 3:
                return new MessageMarker();
            case 4:
                return new MessageMarkerBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
