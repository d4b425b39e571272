/*
 * Builds JSON text in a growable char array that is borrowed from and returned to a shared
 * CharArrayPool. The constructor takes the most recently pooled array or allocates 128 chars. Each
 * write calls ensureCapacity first, which may replace buffer, then stores chars at size and
 * advances it. toString copies the first size chars, and release hands buffer back to the pool, so
 * release belongs after the last write and read.
 */
package app.launcher;

import java.util.Arrays;

public final class JsonStringWriter implements JsonWriter {

    /**
     * Backing storage; only indices below size hold written text, and any write may swap this
     * array for a larger copy.
     */
    public char[] buffer;
    public int size;

    @Override
    public final void writeJsonString(String str) {
        // Reserves room for the whole string plus both quotes, so the fast path below needs no
        // further capacity checks.
        int available = str.length() + 2;
        ensureCapacity(size, available);

        char[] buf = this.buffer;
        int index = size;
        buf[index++] = '"';

        int len = str.length();
        str.getChars(0, len, buf, index);

        int end = index + len;
        int i;
        // Fast path: the string is copied unescaped first and then only scanned; characters
        // outside the flag table or with flag 0 stay as they are.
        for (i = index; i < end; i++) {
            char ch = buf[i];
            if (ch >= JsonEscapes.flags.length
                    || JsonEscapes.flags[ch] == 0) {
                continue;
            }

            // From the first character that needs escaping, rewrite the rest
            // from the source string. A flag of 1 means a replacement string,
            // any other non-zero flag is the character to put after a backslash.
            int next = i;
            int strLen = str.length();
            // j maps buffer position i back to its source index; output restarts at i, overwriting
            // the unescaped copy, and each step reserves two chars for a backslash pair.
            for (int j = i - index; j < strLen; j++) {
                ensureCapacity(next, 2);
                char srcChar = str.charAt(j);

                if (srcChar < JsonEscapes.flags.length) {
                    byte escape = JsonEscapes.flags[srcChar];
                    if (escape != 0) {
                        if (escape == 1) {
                            String replacement = JsonEscapes.replacements[srcChar];
                            ensureCapacity(next, replacement.length());

                            // Re-reads buffer after ensureCapacity, because the array may have
                            // been replaced and an earlier local reference would be stale.
                            char[] destBuf = this.buffer;
                            replacement.getChars(0, replacement.length(), destBuf, next);
                            next += replacement.length();
                            size = next;
                        } else {
                            char[] destBuf = this.buffer;
                            destBuf[next++] = '\\';
                            destBuf[next++] = (char) escape;
                            size = next;
                        }
                        continue;
                    }
                }

                // Regular character - no escaping needed
                char[] destBuf = this.buffer;
                destBuf[next++] = srcChar;
            }

            // Closing quote for the escaped path; plain characters do not update size, so size
            // catches up with next only here.
            ensureCapacity(next, 1);
            buffer[next++] = '"';
            size = next;
            return;
        }

        // No escapes were found, and the space reserved at the start already fits the closing
        // quote.
        buf[end] = '"';
        size = end + 1;
    }

    @Override
    public final void writeChar(char c) {
        ensureCapacity(size, 1);
        char[] buf = buffer;
        int index = size;
        buf[index] = c;
        size = index + 1;
    }

    public final void release() {
        CharArrayPool pool = SharedInstance.INSTANCE;
        char[] buf = buffer;

        // The pool's size tally and its array stack change together under the lock; an array that
        // would push the total to PoolLimits.MAX_SIZE or more is not kept.
        synchronized (pool) {
            int newSize = pool.size + buf.length;
            if (newSize < PoolLimits.MAX_SIZE) {
                pool.size = pool.size + buf.length;
                pool.arrays.add(buf);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void writeRaw(String str) {
        int len = str.length();
        if (len == 0) {
            return;
        }

        ensureCapacity(size, len);

        char[] buf = buffer;
        int index = size;
        str.getChars(0, str.length(), buf, index);
        size += len;
    }

    @Override
    public final String toString() {
        char[] buf = buffer;
        int index = size;
        return new String(buf, 0, index);
    }

    public final void ensureCapacity(int currentSize, int additionalSize) {
        int available = currentSize + additionalSize;
        // Grows when the request reaches or passes the length, at least doubling: length 128,
        // currentSize 120 and additionalSize 10 give 130, the doubled minimum is 240, so the new
        // array holds 240 chars with the old contents copied.
        if (buffer.length <= available) {
            int minSize = currentSize * 2;
            if (available < minSize) {
                available = minSize;
            }
            char[] newBuf = Arrays.copyOf(this.buffer, available);

            buffer = newBuf;
        }
    }

    @Override
    public final void writeLong(long ll) {
        String str = String.valueOf(ll);
        writeRaw(str);
    }

    public JsonStringWriter() {
        CharArrayPool pool = SharedInstance.INSTANCE;
        char[] buf;

        synchronized (pool) {
            ArrayStack stack = pool.arrays;
            if (stack.isEmpty()) {
                buf = null;
            } else {
                buf = (char[]) stack.removeLast();
                if (buf != null) {
                    // Subtracts the taken array's length so pool.size stays equal to the total
                    // length of the arrays still pooled.
                    pool.size = pool.size - buf.length;
                }
            }
        }

        if (buf == null) {
            buf = new char[128];
        }

        this.buffer = buf;
    }
}
