package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps a custom icon to the name shown for it in the reset-icons message.
 */
public final class IconNameMapper extends Lambda<CharSequence> implements Function1<ResourceIconSource, CharSequence> {
    public static final IconNameMapper INSTANCE = new IconNameMapper();

    public IconNameMapper() {
        super(1);
    }

    @Override
    public final CharSequence invoke(ResourceIconSource icon) {
        return icon.name();
    }
}
