package support;

import kotlinx.serialization.KSerializer;

/** The weather models' list serializer, under the name they import: lib.ListSerializer, the library's one for lists. */
public final class ListSerializer<E> extends lib.ListSerializer<E> {
    public ListSerializer(KSerializer<E> element) {
        super(element);
    }
}
