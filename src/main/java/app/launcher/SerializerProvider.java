/*
 * Abstract source of a KSerializer with two fixed variants: NoSerializer returns null, and
 * ThrowingSerializer throws a NullPointerException on every call.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;

public abstract class SerializerProvider {

    public static final class NoSerializer extends SerializerProvider {
        @Override
        public final KSerializer serializer() {return null;}

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof NoSerializer) {
                // Equality rests only on the type check and the result of areEqual(null, null), so
                // no field takes part.
                if (Equality.areEqual(null, null)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            throw null;
        }
    }

    public static final class ThrowingSerializer extends SerializerProvider
    {
        @Override
        public final KSerializer serializer() {throw null;}
    }

    public abstract KSerializer serializer();
}
