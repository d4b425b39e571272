/*
 * Wraps a list of locales behind a backend chosen by API level: the platform LocaleList on API 24
 * and newer, an array-backed list otherwise. Instances come from create, or from forTags, which
 * parses a comma-separated tag string; equality, hashing and text all delegate to the backend.
 * PseudoLocaleHelper compares locales while treating its two pseudo-locales specially, and
 * Api24Impl groups the calls that need the platform LocaleList class.
 */
package app.launcher;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    /**
     * Holds no locales; forTags returns this shared instance for null or empty input.
     */
    public static final LocaleListWrapper EMPTY = create();

    public final LocaleListBackend impl;

    public LocaleListWrapper(LocaleListBackend impl) {
        this.impl = impl;
    }

    /**
     * Only on API 24 and newer does this reach Api24Impl and android.os.LocaleList, which the
     * platform added in that version.
     */
    public static LocaleListWrapper create(Locale... localeArr) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new LocaleListWrapper(new PlatformLocaleList(Api24Impl.createLocaleList(localeArr)));
        }
        return new LocaleListWrapper(new ArrayLocaleList(localeArr));
    }

    public final Locale get(int i) {
        return this.impl.get(i);
    }

    @Override
    public final boolean equals(Object obj) {
        // Anything that isn't a wrapper, including null, is unequal, and two wrappers match only
        // when their backends do.
        if (!(obj instanceof LocaleListWrapper)) {
            return false;
        }
        return this.impl.equals(((LocaleListWrapper) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }

    public static LocaleListWrapper forTags(String str) {
        if (str != null) {
            if (!str.isEmpty()) {
                // Limit -1 keeps trailing empty segments, so "en,fr," yields three entries, the
                // last parsed from an empty tag.
                String[] split = str.split(",", -1);
                Locale[] localeArr = new Locale[split.length];
                for (int i = 0; i < localeArr.length; i++) {
                    localeArr[i] = PseudoLocaleHelper.forLanguageTag(split[i]);
                }
                return create(localeArr);
            }
        }
        return EMPTY;
    }

    public static final class Api24Impl {
        public static LocaleList createLocaleList(Locale... localeArr) {
            PlatformApiChecks.ensureAvailable();
            return LocaleLists.of(localeArr);
        }

        public static LocaleList getAdjustedDefault() {
            LocaleList adjustedDefault;
            adjustedDefault = LocaleList.getAdjustedDefault();
            return adjustedDefault;
        }

        public static LocaleList getDefault() {
            LocaleList localeList;
            localeList = LocaleList.getDefault();
            return localeList;
        }
    }

    public static final class PseudoLocaleHelper {
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        /**
         * Returns true when the locales are equal. Otherwise it requires a shared language and
         * neither locale being a pseudo-locale; b must then match a's script if a has one, or else
         * a's country if a has one. For example, en-XA against en returns false because a is a
         * pseudo-locale.
         */
        public static boolean isPseudoEquivalent(Locale a, Locale b) {
            boolean z;
            boolean z2;
            if (a.equals(b)) {
                return true;
            }
            if (!a.getLanguage().equals(b.getLanguage())) {
                return false;
            }
            Locale[] localeArr = PSEUDO_LOCALES;
            int length = localeArr.length;
            int i = 0;
            while (true) {
                z = false;
                if (i >= length) {
                    z2 = false;
                    break;
                } else if (localeArr[i].equals(a)) {
                    z2 = true;
                    break;
                } else {
                    i++;
                }
            }
            // Reached only when a is not a pseudo-locale; otherwise the method falls through to
            // false.
            if (!z2) {
                int length2 = localeArr.length;
                int i2 = 0;
                while (true) {
                    if (i2 >= length2) {
                        break;
                    } else if (localeArr[i2].equals(b)) {
                        z = true;
                        break;
                    } else {
                        i2++;
                    }
                }
                // b being a pseudo-locale also rules out a match.
                if (z) {
                    return false;
                }
                String script = LocaleScripts.getScript(a);
                if (!script.isEmpty()) {
                    if (!script.equals(LocaleScripts.getScript(b))) {
                        return false;
                    }
                } else {
                    // With no script, an empty country on a accepts any country on b.
                    String country = a.getCountry();
                    if (!country.isEmpty() && !country.equals(b.getCountry())) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }

        public static Locale forLanguageTag(String str) {
            return Locale.forLanguageTag(str);
        }
    }
}
