/*
 * Message type with four optional fields whose presence is tracked by bits in bitField: 1 for
 * index, 2 for primary, 4 for secondary and 8 for enabled. The static setters change the message
 * in place, storing the value and setting its bit together, so each has-check stays true once set.
 * Getters return the raw field, or the ShortcutKey default instance for an unset key, so they
 * never return null. Builders and new instances come from dynamicMethod through the shared default
 * instance.
 */
package app.launcher;

public final class SyncSettingsProto extends ProtoMessageBase
        implements ProtoMessageOrBuilder {

    private static final SyncSettingsProto DEFAULT_INSTANCE;

    static {
        SyncSettingsProto syncSettingsProto = new SyncSettingsProto();
        DEFAULT_INSTANCE = syncSettingsProto;
        // Registers the default instance with the base class as soon as the class loads.
        ProtoMessageBase.registerDefaultInstance(SyncSettingsProto.class, syncSettingsProto);
    }

    private int bitField;
    private int index;
    private boolean enabled;
    private ShortcutKey primary;
    private ShortcutKey secondary;

    public static SyncSettingsBuilder newBuilder() {
        return (SyncSettingsBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void setIndex(SyncSettingsProto proto, int i) {
        proto.bitField |= 1;
        proto.index = i;
    }

    public static void setPrimary(SyncSettingsProto proto, ShortcutKey key) {
        proto.primary = key;
        proto.bitField |= 2;
    }

    public static void setSecondary(SyncSettingsProto proto, ShortcutKey key) {
        proto.secondary = key;
        proto.bitField |= 4;
    }

    public static void setEnabled(SyncSettingsProto proto, boolean z) {
        proto.bitField |= 8;
        proto.enabled = z;
    }

    public static SyncSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Dispatches on i minus one: 1 returns byte 1, 3 the field table, 4 a new message, 5 a
        // builder and 6 the default instance; 2 and any other code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", ""}
                );
            case 3:
                return new SyncSettingsProto();
            case 4:
                return new SyncSettingsBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Returns 0 when unset, so check hasIndex to tell unset from a stored zero.
     */
    public final int getIndex() {
        return this.index;
    }

    public final boolean hasSecondary() {
        return (this.bitField & 4) != 0;
    }

    public final boolean hasIndex() {
        return (this.bitField & 1) != 0;
    }

    public final ShortcutKey getSecondary() {
        ShortcutKey value = this.secondary;
        return value == null ? ShortcutKey.getDefaultInstance() : value;
    }

    /**
     * Returns false when unset, the same as a stored false; hasEnabled tells them apart.
     */
    public final boolean isEnabled() {
        return this.enabled;
    }

    public final ShortcutKey getPrimary() {
        ShortcutKey value = this.primary;
        return value == null ? ShortcutKey.getDefaultInstance() : value;
    }

    public final boolean hasEnabled() {
        return (this.bitField & 8) != 0;
    }
}
