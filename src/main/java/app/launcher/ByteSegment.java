/*
 * Holds a byte window, read from pos up to limit, over an array and links it into a circular
 * doubly linked list. Only segments made with no arguments own their 8192-byte array and may
 * receive bytes. push and pop splice nodes in and out, and writeTo moves bytes from this window
 * into another's.
 */
package app.launcher;

public final class ByteSegment {
    public final byte[] data;
    public int limit;
    public final boolean owner;
    public ByteSegment prev;
    public boolean shared;
    public ByteSegment next;
    public int pos;

    public ByteSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public ByteSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    /**
     * Flags this segment shared so writeTo never compacts an array that the returned view still
     * reads.
     */
    public final ByteSegment sharedCopy() {
        this.shared = true;
        return new ByteSegment(this.data, this.pos, this.limit, true);
    }

    public final void push(ByteSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        // Needs this.next already set, so a lone segment must link to itself.
        this.next.prev = segment;
        this.next = segment;
    }

    public final ByteSegment pop() {
        ByteSegment result;
        ByteSegment following = this.next;
        if (following != this) {
            result = following;
        } else {
            result = null;
        }
        ByteSegment previous = this.prev;
        ByteSegment nextSegment = this.next;
        previous.next = nextSegment;
        nextSegment.prev = previous;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void writeTo(ByteSegment sink, int byteCount) {
        if (sink.owner) {
            int limit = sink.limit;
            if (limit + byteCount > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }
                // Compaction shifts unread bytes to index 0: with pos 200, limit 8000 and
                // byteCount 300, 7800 bytes move, limit becomes 7800 and the append ends at 8100;
                // with pos 100 the total 8200 exceeds 8192 and throws.
                int pos = sink.pos;
                if ((limit + byteCount) - pos > 8192) {
                    throw new IllegalArgumentException();
                }
                System.arraycopy(sink.data, pos, sink.data, 0, limit - pos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        throw new IllegalStateException("only owner can write".toString());
    }
}
