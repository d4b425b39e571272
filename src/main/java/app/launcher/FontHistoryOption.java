/*
 * Wraps a font file as an option whose identity is the file alone: equals compares only file and
 * hashCode returns the file's hash, so two options for the same file count as the same key.
 */
package app.launcher;

import java.io.File;

public final class FontHistoryOption extends OptionBase {
    public final File file;

    public FontHistoryOption(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontHistoryOption)) {
            return false;
        }
        FontHistoryOption that = (FontHistoryOption) other;
        if (!Equality.areEqual(this.file, that.file)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }

    @Override
    public final String toString() {
        return "FontHistoryOption(file=" + this.file + ")";
    }
}
