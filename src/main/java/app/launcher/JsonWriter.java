package app.launcher;

/**
 * Writes JSON text: JsonStringWriter's calls (writeLong, writeChar, writeJsonString for a quoted
 * string, writeRaw for text as it is) and ValueWriter's names for them.
 */
public interface JsonWriter {
    void writeLong(long value);

    void writeChar(char value);

    void writeJsonString(String value);

    void writeRaw(String value);

    default void write(byte value) {
        writeLong(value);
    }

    default void write(short value) {
        writeLong(value);
    }

    default void write(int value) {
        writeLong(value);
    }

    default void write(long value) {
        writeLong(value);
    }

    /** The string as a quoted JSON string. */
    default void writeUTF(String value) {
        writeJsonString(value);
    }

    /** The string's characters as they are. */
    default void writeChars(String value) {
        writeRaw(value);
    }
}
