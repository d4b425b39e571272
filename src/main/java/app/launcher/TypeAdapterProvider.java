/*
 * A factory that creates a ValueAdapter for the given type token, using the given JsonMapper.
 */
package app.launcher;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterProvider {
    <T> ValueAdapter<T> create(JsonMapper gson, TypeToken<T> type);
}
