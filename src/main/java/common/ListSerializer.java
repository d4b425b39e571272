package common;

import kotlinx.serialization.KSerializer;

/** The library's list serializer (lib.ListSerializer) under the name the wallpaper manifest takes. */
public final class ListSerializer<E> extends lib.ListSerializer<E> {
    public ListSerializer(KSerializer<E> element) {
        super(element);
    }
}
