/*
 * Gson adapter that reads SQL dates from strings in a month-name pattern, with a factory that
 * supplies it only for java.sql.Date.
 */
package app.launcher;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateTypeAdapter extends JsonTypeAdapter {
    public static final TypeAdapterProvider FACTORY;

    public final SimpleDateFormat format;

    static {
        FACTORY = new TypeAdapterProvider() {
            @Override
            public final JsonTypeAdapter create(JsonMapper gson, TypeToken type) {
                // Returning null for any other type lets the mapper try other providers.
                if (type.getRawType() != Date.class) {
                    return null;
                }
                return new SqlDateTypeAdapter();
            }
        };
    }

    public SqlDateTypeAdapter() {
        // With no locale given, month names follow the default locale, so what parses depends on
        // the device's language.
        this.format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public final Object read(JsonTokenReader reader) {
        Date date;
        // SimpleDateFormat keeps parsing state, so the shared instance is locked for each read.
        synchronized (this) {
            // token 9 marks a JSON null
            if (reader.peek() == 9) {
                reader.nextNull();
                date = null;
            } else {
                try {
                    long millis = this.format.parse(reader.nextString()).getTime();
                    return new Date(millis);
                } catch (ParseException e) {
                    // Text that does not match the pattern surfaces as a JSON syntax error.
                    throw new JsonSyntaxException(e);
                }
            }
        }
        return date;
    }
}
