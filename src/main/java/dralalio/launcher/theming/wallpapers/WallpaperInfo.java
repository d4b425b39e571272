/*
 * Holds one wallpaper entry: its display name, the path of the full image and its thumb value. It
 * is read and written with kotlinx.serialization through its generated serializer. All three
 * fields are required when decoding, and a record missing any of them throws instead of being
 * built. Ordering looks at the name only, while equality and hashing use all three fields.
 */
package dralalio.launcher.theming.wallpapers;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Equality;
import kotlinx.serialization.internal.GeneratedSerializer;
import common.HashUtils;
import kotlinx.serialization.internal.PluginExceptionsKt;
import app.launcher.ItemsAction;
import app.launcher.MessageBuilder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WallpaperInfo implements Comparable {
    public static final Companion Companion = new Companion();
    public final String name;
    public final String path;
    public final String thumb;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // Only names are compared, so two entries with the same name order as equal even when
        // equals is false.
        return this.name.compareTo(((WallpaperInfo) obj).name);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperInfo)) {
            return false;
        }
        WallpaperInfo wallpaperInfo = (WallpaperInfo) obj;
        // Equality needs name, path and thumb all to match.
        return Equality.areEqual(this.name, wallpaperInfo.name) && Equality.areEqual(this.path, wallpaperInfo.path) && Equality.areEqual(this.thumb, wallpaperInfo.thumb);
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same three fields that equals compares, so equal entries get
        // equal hashes.
        return this.thumb.hashCode() + HashUtils.combineHash(this.path, this.name.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WallpaperInfo(name=");
        sb.append(this.name);
        sb.append(", path=");
        sb.append(this.path);
        sb.append(", thumb=");
        return MessageBuilder.concat(sb, this.thumb, ")");
    }

    public static final class Companion {
        /**
         * Returns the shared generated serializer, for use with any kotlinx.serialization format.
         */
        public final KSerializer<WallpaperInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // i is the bitmask of the fields that were read; all three are required
    public WallpaperInfo(int i, String str, String str2, String str3) {
        // Bits 1, 2 and 4 mark name, path and thumb. For example, if only name and thumb were
        // read, the mask is 5; since 5 & 7 is not 7, the missing-field exception is thrown. The
        // throw after it is never reached, because the helper throws first.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = str;
        this.path = str2;
        this.thumb = str3;
    }

    public static final class $serializer implements GeneratedSerializer<WallpaperInfo> {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Three elements are declared, in this order, with none optional. Their positions 0, 1
            // and 2 are the indices that serialize and deserialize use.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.theming.wallpapers.WallpaperInfo", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("path", false);
            pluginGeneratedSerialDescriptor.addElement("thumb", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so there are no parameter serializers.
            return ItemsAction.EMPTY;
        }

        @Override
        public void serialize(Encoder encoder, WallpaperInfo wallpaperInfo) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // Fields are written by element index in declaration order, and each one is a string.
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, wallpaperInfo.name);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, wallpaperInfo.path);
            compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, wallpaperInfo.thumb);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer is returned per element, in the same order as the descriptor.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public WallpaperInfo deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // The result of decodeSequentially is not used; the loop below reads fields in
            // whatever order the input gives them.
            compositeDecoderBeginStructure.decodeSequentially();
            boolean break_ = true;
            String stringElement3 = null;
            String stringElement4 = null;
            String stringElement5 = null;
            int iDecodeElementIndex = 0;
            // Indices are read until -1 signals the end of the structure. Each known index stores
            // its string and sets its bit, and any other index throws. For example, input giving
            // thumb and then name yields indices 2, 0, -1, which leaves a mask of 5, so the
            // constructor rejects the record.
            while (break_) {
                int iDecodeElementIndex2 = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                if (iDecodeElementIndex2 == -1) {
                    break_ = false;
                } else if (iDecodeElementIndex2 == 0) {
                    stringElement3 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    iDecodeElementIndex |= 1;
                } else if (iDecodeElementIndex2 == 1) {
                    stringElement4 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    iDecodeElementIndex |= 2;
                } else {
                    if (iDecodeElementIndex2 != 2) {
                        throw new UnknownFieldException(iDecodeElementIndex2);
                    }
                    stringElement5 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                    iDecodeElementIndex |= 4;
                }
            }
            // The structure is closed before the constructor checks the mask.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            return new WallpaperInfo(iDecodeElementIndex, stringElement3, stringElement4, stringElement5);
        }
    }
}
