/*
 * Describes a wallpaper collection as a long updated value plus a list of WallpaperInfo entries,
 * with a kotlinx.serialization serializer for both. Element 0 is updated and element 1 is
 * wallpapers, and this holds in the descriptor, the serializers table and the presence mask alike.
 * Decoding loops over element indices and sets one mask bit per field found. The constructor
 * throws unless both bits are present, and equality, hash and string form use both fields.
 */
package dralalio.launcher.theming.wallpapers;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Equality;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.ItemsAction;
import common.ListSerializer;
import kotlinx.serialization.internal.LongSerializer;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WallpaperCollectionManifest {
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element. Slot 0 is null because the long uses a primitive encoder call, and slot
     * 1 holds the list serializer shared by childSerializers, serialize and deserialize.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, new ListSerializer<>(WallpaperInfo.$serializer.INSTANCE)};
    public final List<WallpaperInfo> wallpapers;
    public final long updated;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WallpaperCollectionManifest)) {
            return false;
        }
        WallpaperCollectionManifest other = (WallpaperCollectionManifest) o;
        // The long comparison runs first, so differing updated values skip the list comparison.
        if (this.updated != other.updated) {
            return false;
        }
        if (!Equality.areEqual(this.wallpapers, other.wallpapers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.updated;
        // Folds the long into an int the way Long.hashCode does, then multiplies by 31. For
        // example, updated = 1 with an empty list gives 31 + 1 = 32.
        return this.wallpapers.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    @Override
    public final String toString() {
        return "WallpaperCollectionManifest(updated=" + this.updated + ", wallpapers=" + this.wallpapers + ")";
    }

    // Each set bit in seen1 marks a property that was present in the input.
    public WallpaperCollectionManifest(int seen1, long updated, List wallpapers) {
        // Mask 3 requires bit 0 (updated) and bit 1 (wallpapers). For example, seen1 = 1 lacks
        // wallpapers and throws a MissingFieldException.
        if (3 == (seen1 & 3)) {
            this.updated = updated;
            this.wallpapers = wallpapers;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    public static final class $serializer implements GeneratedSerializer<WallpaperCollectionManifest> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest", INSTANCE, 2);
            // false on both elements marks them required, matching the mask check in the
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("updated", false);
            pluginGeneratedSerialDescriptor.addElement("wallpapers", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = WallpaperCollectionManifest.serializers;
            // The order must follow the descriptor's element indices: the long first, then the
            // list serializer from slot 1.
            return new KSerializer[]{LongSerializer.INSTANCE, kSerializerArr[1]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return ItemsAction.EMPTY;
        }

        @Override
        public void serialize(Encoder encoder, WallpaperCollectionManifest value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeLongElement(serialDescriptor, 0, value.updated);
            output.encodeSerializableElement(serialDescriptor, 1, WallpaperCollectionManifest.serializers[1], value.wallpapers);
            output.endStructure(serialDescriptor);
        }

        @Override
        public WallpaperCollectionManifest deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArr = WallpaperCollectionManifest.serializers;
            // The result of decodeSequentially is ignored, so every field comes through the index
            // loop.
            input.decodeSequentially();
            Object wallpapers = null;
            long updated = 0L;
            int reading = 1;
            int seen = 0;
            while (reading != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE. 0 and 1 are the two known fields, and any
                // other index is rejected.
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }
                        // The value decoded so far is passed back as the previous value, which is
                        // null on the first occurrence.
                        wallpapers = input.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], wallpapers);
                        seen |= 2;
                        continue;
                    }
                    // A repeated updated element overwrites the earlier value.
                    updated = input.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            input.endStructure(serialDescriptor);
            // With an empty input, seen stays 0 and the constructor throws before the null list is
            // stored.
            return new WallpaperCollectionManifest(seen, updated, (List) wallpapers);
        }
    }

    /**
     * This static method and Companion.serializer both return the same single instance.
     */
    public static KSerializer<WallpaperCollectionManifest> serializer() {
        return $serializer.INSTANCE;
    }

    public static final class Companion {
        public final KSerializer<WallpaperCollectionManifest> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
