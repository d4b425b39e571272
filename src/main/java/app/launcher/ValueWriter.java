package app.launcher;

/**
 * Forwards byte, short, int, long, char and string writes directly to a JsonWriter. enable and
 * disable only toggle the enabled field, and the write methods forward whatever its value.
 */
public class ValueWriter {
    public final JsonWriter out;
    public boolean enabled;

    public ValueWriter(JsonWriter out) {
        this.out = out;
        enabled = true;
    }

    public void writeByte(byte value) {
        out.write(value);
    }

    public void writeShort(short value) {
        out.write(value);
    }

    public void writeInt(int value) {
        out.write(value);
    }

    public void writeLong(long value) {
        out.write(value);
    }

    /**
     * The JsonWriter is neither flushed nor closed here.
     */
    public void flush() {
    }

    public void close() {
    }

    public final void writeChar(char value) {
        out.writeChar(value);
    }

    public void writeUTF(String value) {
        out.writeUTF(value);
    }

    public final void writeChars(String value) {
        out.writeChars(value);
    }

    public void disable() {
        enabled = false;
    }

    public void enable() {
        enabled = true;
    }
}
