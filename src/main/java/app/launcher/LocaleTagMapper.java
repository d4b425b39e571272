/*
 * One-argument function that casts its argument to Locale and returns its BCP 47 language tag,
 * shared through INSTANCE.
 */
package app.launcher;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

public final class LocaleTagMapper extends Lambda implements Transformer {
    public static final LocaleTagMapper INSTANCE = new LocaleTagMapper();

    @Override
    public final Object invoke(Object locale) {
        return ((Locale)locale).toLanguageTag();
    }

    public LocaleTagMapper() {
        super(1);
    }
}
