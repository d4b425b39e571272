/*
 * Reads JSON values of one type, either through a tree-based deserializer or, when none is set,
 * through another adapter that the engine supplies. With a deserializer, read parses the whole
 * next element into a tree first and then hands that tree over; input with no tokens reads as
 * null. The nested factory decides which requested types get such an adapter: an exact token
 * match, a raw-type match when includeSubtypes is set, or assignability to hierarchyType when
 * there is no token.
 */
package app.launcher;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

public final class DelegatingTypeAdapter2<T> extends JsonTypeAdapter<T> {
    public final ElementSerializer<T> serializer;
    public final ElementDeserializer<T> typeAdapter;
    public final JsonEngine gson;
    public final TypeToken<T> type;
    public final TypeAdapterProvider factory;

    /**
     * Filled by the first read that has no deserializer, then reused by later reads.
     */
    public JsonTypeAdapter<T> delegate;

    @Override
    public final T read(JsonStreamReader in) {
        ElementDeserializer<T> typeAdapter = this.typeAdapter;
        TypeToken<T> type = this.type;
        if (typeAdapter == null) {
            JsonTypeAdapter<T> delegate = this.delegate;
            if (delegate == null) {
                // Asks the engine for an adapter for the same type, passing the owning factory
                // along with it.
                delegate = this.gson.getDelegateAdapter(this.factory, type);
                this.delegate = delegate;
            }
            return delegate.read(in);
        }

        // Stays true only while no token has been seen, so an empty input reads as null
        boolean isEmpty = true;
        JsonTreeNode value;
        try {
            if (false) {
                throw (EOFException) null;
            }
            if (false) {
                throw (MalformedJsonException) null;
            }
            // Peeking first separates empty input from a truncated document: an EOFException
            // thrown here leaves isEmpty true, while one thrown inside readElement comes after
            // isEmpty is cleared.
            in.peek();
            isEmpty = false;
            value = JsonAdapters.ElementAdapter.readElement(in);
        } catch (EOFException e) {
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            value = EmptyContext.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }

        // The empty marker stops here, so the deserializer is never called for empty input.
        if (value instanceof EmptyContext) {
            return null;
        }
        type.getType();
        return typeAdapter.deserialize(value);
    }

    public final class ReentrantSentinel {
    }

    public DelegatingTypeAdapter2(ElementSerializer<T> serializer, ElementDeserializer<T> typeAdapter, JsonEngine gson, TypeToken<T> type, TypeAdapterProvider typeAdapterProvider) {
        ReentrantSentinel reentrantSentinel = new ReentrantSentinel();
        this.serializer = serializer;
        this.typeAdapter = typeAdapter;
        this.gson = gson;
        this.type = type;
        this.factory = typeAdapterProvider;
    }

    public static final class SingleTypeAdapterFactory implements TypeAdapterProvider {

        public final ElementSerializer<?> serializer;
        public final ElementDeserializer<?> typeAdapter;
        public final boolean includeSubtypes;

        public final Class<?> hierarchyType;

        public final TypeToken<?> type;

        @Override
        public final <T> JsonTypeAdapter<T> create(JsonEngine gson, TypeToken<T> type) {
            // Matches the exact type (or its raw type when subtypes are included), else the hierarchy type
            TypeToken<?> typeToken = this.type;
            // Example: a token for raw List with includeSubtypes true matches a request for
            // List<Integer>, because getType() is List.class and the requested raw type is
            // List.class too; equals alone would not match.
            boolean shouldReplace = typeToken != null
                    ? typeToken.equals(type)
                    || this.includeSubtypes && typeToken.getType() == type.getRawType()
                    : this.hierarchyType.isAssignableFrom(type.getRawType());

            // Returning null means this factory does not handle the requested type.
            return shouldReplace ? new DelegatingTypeAdapter2<>((ElementSerializer<T>) this.serializer, (ElementDeserializer<T>) this.typeAdapter, gson, type, this) : null;
        }

        public SingleTypeAdapterFactory(ElementAdapter typeAdapter, TypeToken typeToken, boolean includeSubtypes) {
            ElementSerializer<?> jsonSerializer;
            // The serializer is set only when the adapter also implements ElementSerializer, while
            // the same adapter always fills the deserializer slot.
            if ((Object) typeAdapter instanceof ElementSerializer) {
                jsonSerializer = (ElementSerializer<?>) (Object) typeAdapter;
            } else {
                jsonSerializer = null;
            }
            this.serializer = jsonSerializer;
            this.typeAdapter = typeAdapter;
            this.type = typeToken;
            this.includeSubtypes = includeSubtypes;
            // This constructor leaves hierarchyType null, so matching goes through the type token.
            this.hierarchyType = null;
        }
    }
}
