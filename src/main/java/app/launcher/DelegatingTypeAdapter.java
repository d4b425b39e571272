package app.launcher;

import java.lang.reflect.Type;

/**
 * Type adapter that forwards reads to a supplied delegate adapter.
 */
public final class DelegatingTypeAdapter<T> extends BaseTypeAdapter<T> {

    public final BaseTypeAdapter<T> delegate;

    /**
     * Only the adapter is kept. The context and type are not stored.
     */
    public DelegatingTypeAdapter(JsonContext context, BaseTypeAdapter<T> adapter,
            Type type) {
        this.delegate = adapter;
    }

    @Override
    public final T read(JsonInput reader) {
        T obj = this.delegate.read(reader);
        return obj;
    }
}
