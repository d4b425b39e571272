package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The empty serializer array that generated serializers of classes without type parameters give
 * as their typeParametersSerializers (kotlinx.serialization's own EMPTY_SERIALIZER_ARRAY).
 */
public final class ItemsAction {
    public static final KSerializer<?>[] EMPTY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private ItemsAction() {
    }
}
