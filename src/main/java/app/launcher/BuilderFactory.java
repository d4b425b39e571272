/*
 * Creates new platform builders on each call: an empty window-insets builder, or a font builder
 * reading from a file descriptor.
 */
package app.launcher;

import android.graphics.fonts.Font;
import android.os.ParcelFileDescriptor;
import android.view.WindowInsets;

public final class BuilderFactory
{
    public static WindowInsets.Builder newInsetsBuilder()
    {
        return new WindowInsets.Builder();
    }

    public static Font.Builder newFontBuilder(ParcelFileDescriptor file)
    {
        return new Font.Builder(file);
    }
}
