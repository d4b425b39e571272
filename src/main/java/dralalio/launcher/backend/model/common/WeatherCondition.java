/*
 * Holds one weather condition as an immutable triple of numeric id, description and icon, with
 * value equality, hashing and a readable string form. The nested $serializer reads and writes it
 * as a three-element structure whose element indexes 0, 1 and 2 match bits 1, 2 and 4 of the mask
 * passed to the four-argument constructor. Decoding gathers whichever elements arrive, in any
 * order, then hands the values and the mask to that constructor. The constructor requires id and
 * icon and fills a missing description with an empty string. Encoding mirrors this by dropping an
 * empty description unless the format asks for defaults.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Equality;
import kotlinx.serialization.internal.GeneratedSerializer;
import support.HashCombiner;
import app.launcher.IntSerializer;
import support.SerializationExceptions;
import support.SerializerArrays;
import kotlinx.serialization.internal.StringSerializer;
import support.ToStringHelper;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WeatherCondition {
    /**
     * Single entry point for obtaining the serializer singleton used to encode and decode this
     * type.
     */
    public static final Companion Companion = new Companion();

    public final int id;
    public final String description;
    public final String icon;

    @Override
    public int hashCode() {
        // Folds id and description through HashCombiner and then adds the icon's hash, so it uses
        // the same three fields that equals compares; icon must be non-null for this call.
        return ((HashCombiner.combine(description, id * 31, 31)) + icon.hashCode());
    }

    @Override
    public String toString() {
        // Builds the form WeatherCondition(id=..., description=..., icon=...), with the helper
        // appending the icon and the closing parenthesis.
        return ToStringHelper.appendAndClose(
                new StringBuilder().append("WeatherCondition(id=").append(id).append(", description=")
                        .append(description).append(", icon="), icon, ')');
    }

    public WeatherCondition(int id, String description, String icon) {
        super();
        this.id = id;
        this.description = description;
        this.icon = icon;
    }

    // Used by the serializer; each bit of seenMask marks a field that was read.
    public WeatherCondition(int seenMask, int id, String description, String icon) {
        // Mask 5 covers bit 1 (id) and bit 4 (icon), the two required elements; for example mask 3
        // gives 3 & 5 = 1, so icon is reported missing and construction throws.
        if ((seenMask & 5) != 5) {
            SerializationExceptions.throwMissingFieldException(seenMask, 5, $serializer.INSTANCE.getDescriptor());
            // The helper throws; this statement ends the path so the final fields need no
            // assignment on it.
            throw null;
        }
        this.id = id;
        // Description is optional: with mask 5 it becomes the empty string, the same default the
        // serializer leaves out on output.
        if ((seenMask & 2) == 0) {
            this.description = "";
        } else {
            this.description = description;
        }
        this.icon = icon;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WeatherCondition)) return false;
        WeatherCondition condition = (WeatherCondition) other;
        // Compares the primitive id first, then both strings through Equality.isEqual.
        if (id != condition.id) return false;
        if (!Equality.isEqual(description, condition.description)) return false;
        if (!Equality.isEqual(icon, condition.icon)) return false;
        return true;
    }

    public static final class Companion {
        public final KSerializer<WeatherCondition> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<WeatherCondition> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block below; its element order fixes the indexes used both when
         * reading and when writing.
         */
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order matches the descriptor indexes: an int serializer for id, then string
            // serializers for description and icon.
            return new KSerializer[] { IntSerializer.INSTANCE , StringSerializer.INSTANCE , StringSerializer.INSTANCE };
        }

        @Override
        public WeatherCondition deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            String description = null;
            String icon = null;
            int id = 0;
            boolean reading = true;
            int seenMask = 0;
            // Elements may arrive in any order, so each is matched by index; the loop stops when
            // the decoder returns -1, and an index past 2 is rejected as unknown.
            while (reading) {
                int elementIndex = input.decodeElementIndex(descriptor);
                if (elementIndex == -1) {
                    reading = false;
                } else {
                    if (elementIndex != 0) {
                        if (elementIndex == 1) {
                            description = input.decodeStringElement(descriptor, 1);
                            seenMask |= 2;
                        } else if (elementIndex == 2) {
                            icon = input.decodeStringElement(descriptor, 2);
                            seenMask |= 4;
                        } else {
                            throw new UnknownFieldException(elementIndex);
                        }
                    } else {
                        id = input.decodeIntElement(descriptor, 0);
                        seenMask |= 1;
                    }
                }
            }
            input.endStructure(descriptor);
            // Absent elements still hold null or 0 here; the constructor uses seenMask to decide
            // whether that is an error or a default.
            return new WeatherCondition(seenMask, id, description, icon);
        }

        @Override
        public void serialize(Encoder encoder, WeatherCondition value) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.id);
            // An empty description is left out unless the format requests defaults, because
            // decoding restores it as empty anyway.
            if (output.shouldEncodeElementDefault(descriptor, 1) || !Equality.isEqual(value.description, "")) {
                output.encodeStringElement(descriptor, 1, value.description);
            }
            output.encodeStringElement(descriptor, 2, value.icon);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerArrays.EMPTY_SERIALIZERS;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        private $serializer() {}

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherCondition", INSTANCE, 3);
            serialDesc.addElement("id", false);
            // The true flag marks description as optional, matching its default in the
            // constructor; id and icon are required.
            serialDesc.addElement("description", true);
            serialDesc.addElement("icon", false);
            descriptor = serialDesc;
        }
    }
}
