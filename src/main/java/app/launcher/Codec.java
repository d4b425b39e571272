/*
 * Contract for handling one message type across its whole lifecycle: creating blank instances,
 * comparing and copying them, and encoding them or decoding them from a byte range while tracking
 * sync state.
 */
package app.launcher;

public interface Codec<T> {
    ProtoMessageBase newInstance();

    int hashOf(Object value);

    boolean equalsValue(Object primary, Object secondary);

    void copy(Object immutableOrMutable, Object toMutableMessage);

    boolean isInitialized(Object $this$hashOf);

    void clear(Object immutableOrMutable);

    void writeTo(Object value, MessageWriter syncState) ;

    void readFrom(Object INCOMPLETE_VALUE, byte[] source, int totalBytes, int bytesRead, SyncState state) ;

    int sizeOf(Object value);
}
