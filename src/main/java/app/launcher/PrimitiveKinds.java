/*
 * Holds kotlinx.serialization's INT and STRING kind singletons in static fields of two nested
 * holder classes.
 */
package app.launcher;

import kotlinx.serialization.descriptors.PrimitiveKind;

/** The library's primitive kinds under the names IntSerializer uses. */
public final class PrimitiveKinds {
    private PrimitiveKinds() {
    }

    public static final class IntKind {
        /**
         * Refers to the library's own object, so equality checks against PrimitiveKind.INT still
         * match.
         */
        public static final PrimitiveKind.INT INSTANCE = PrimitiveKind.INT.INSTANCE;

        private IntKind() {
        }
    }

    public static final class StringKind {
        public static final PrimitiveKind.STRING INSTANCE = PrimitiveKind.STRING.INSTANCE;

        private StringKind() {
        }
    }
}
