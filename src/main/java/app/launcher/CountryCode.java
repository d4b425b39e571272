package app.launcher;

import java.util.Arrays;
import java.util.Locale;

/** An ISO 3166 two-letter country code in upper case, as CountryCodeSerializer reads and writes it. */
public final class CountryCode {
    public final String code;

    public CountryCode(String code) {
        validate(code);
        this.code = code;
    }

    /** Throws IllegalArgumentException unless the code is one of the ISO countries, e.g. "DE". */
    public static void validate(String code) {
        if (!Arrays.asList(Locale.getISOCountries()).contains(code)) {
            throw new IllegalArgumentException("Not an ISO 3166 country code: " + code);
        }
    }
}
