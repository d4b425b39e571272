package app.launcher;

import java.io.IOException;

/** A zip archive that ZipEntryInputStream cannot read. */
public final class ZipFormatException extends IOException {
    public ZipFormatException(String message) {
        super(message);
    }
}
