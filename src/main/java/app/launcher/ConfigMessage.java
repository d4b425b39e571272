/*
 * Holds an enabled flag, a name that starts as an empty string and a flag list that starts as
 * DefaultFlags.DEFAULT. A shared default instance is created when the class loads and registered
 * with ProtoMessageBase. The base class then calls dynamicMethod with an integer code to get
 * schema info, new instances, builders or that default instance.
 */
package app.launcher;

public final class ConfigMessage extends ProtoMessageBase implements ProtoMessageOrBuilder {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private int bitField;
    private boolean enabled_;
    private String name_ = "";
    private ProtoList defaultFlags_ = DefaultFlags.DEFAULT;

    static {
        ProtoMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.launcher.ProtoMessageBase
    public final Object dynamicMethod(int i) {
        // Codes are shifted to start at zero. Code 1 gives byte 1, 3 the schema info, 4 a new
        // message, 5 a builder and 6 the default instance; any other code, such as 2 or 7, gives
        // null.
        int index = i - 1;
        if (index == 0) {
            return (byte) 1;
        }
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ConfigMessageBuilder();
            }
            return new ConfigMessage();
        }
        Object[] objArr = {"", "", "", FlagEntry.class, ""};
        return new ProtoSchemaInfo(DEFAULT_INSTANCE, "", objArr);
    }

    public final String getName() {
        return this.name_;
    }
}
