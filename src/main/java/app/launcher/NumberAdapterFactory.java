/*
 * Supplies the one given NumberAdapter for requests whose raw type is exactly Number, and null for
 * every other type.
 */
package app.launcher;

import com.google.gson.reflect.TypeToken;

public final class NumberAdapterFactory implements TypeAdapterProvider {

	public final NumberAdapter numberAdapter;

	public NumberAdapterFactory(final NumberAdapter numberAdapter) {

		this.numberAdapter = numberAdapter;
	}

	@Override
	public <T> JsonTypeAdapter<T> create(final JsonMapper jsonMapper, final TypeToken<T> typeToken) {

		JsonTypeAdapter<T> typeAdapter = null;

		// The comparison is by exact class, so a request for Integer or Long returns null.
		if (typeToken.getRawType() == Number.class) {

			typeAdapter = (JsonTypeAdapter<T>)numberAdapter;
		}

		return typeAdapter;
	}
}
